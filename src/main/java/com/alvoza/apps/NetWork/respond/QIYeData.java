/*
 * Mirrors a JSON answer nested two levels deep: a response object holding a serviceAlliances list
 * of entries with id and name, filled by Gson through field names.
 */
package com.alvoza.apps.NetWork.respond;

import java.util.List;

public class QIYeData {

    private ResponseDTO response;

    public ResponseDTO getResponse() {
        return response;
    }

    public static class ResponseDTO {
        private List<ServiceAlliancesDTO> serviceAlliances;

        public List<ServiceAlliancesDTO> getServiceAlliances() {
            return serviceAlliances;
        }

        public static class ServiceAlliancesDTO {
            /**
             * Becomes the detailId in the detail page url when a row is tapped.
             */
            private String serviceId;
            private String name;

            public String getServiceId() {
                return serviceId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
