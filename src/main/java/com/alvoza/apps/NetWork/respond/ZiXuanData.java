/*
 * Mirrors a JSON answer with an items list, each item carrying title, image urls, publish time,
 * catalogue name and summary. Gson fills the private fields by name, so renaming a field stops it
 * being read.
 */
package com.alvoza.apps.NetWork.respond;

import java.util.List;

public class ZiXuanData {

    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {
        private String title;
        /**
         * One string per image; left null when the key is absent from the JSON.
         */
        private List<String> imgUrls;
        private String publishTime;
        private String catalogueName;
        private String summary;

        public String getTitle() {
            return title;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getCatalogueName() {
            return catalogueName;
        }

        public String getSummary() {
            return summary;
        }
    }
}
