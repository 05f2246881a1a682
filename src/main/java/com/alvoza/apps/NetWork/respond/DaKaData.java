package com.alvoza.apps.NetWork.respond;

import java.util.List;

/**
 * A list of entries, each with the id that the detail request takes, a title and its content.
 * FlowData and JingXuanData answer in the same shape.
 */
public class DaKaData {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String jump_id;
        private String title;
        private String content;

        public String getJump_id() {
            return jump_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
