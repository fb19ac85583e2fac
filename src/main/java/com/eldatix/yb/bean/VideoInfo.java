/*
 * Holds the reply of the config call as Gson parses it: a show limit, a time interval and a list
 * of platform configs. Each config has a sort rank, a platform name, an ad id and an appid.
 */
package com.eldatix.yb.bean;

import java.util.List;

/**
 * A scene's config as the server sends it; data is null for an unknown scene.
 */
public class VideoInfo {
    /**
     * Gson fills the fields by reflection. With no setters, callers can only read them.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int maxShow;
        private int timeInterval;
        /**
         * Null when the JSON has no configs, just as data is null when the reply has no data.
         */
        private List<ConfigsBean> configs;

        public int getMaxShow() {
            return maxShow;
        }

        public int getTimeInterval() {
            return timeInterval;
        }

        public List<ConfigsBean> getConfigs() {
            return configs;
        }

        public static class ConfigsBean {
            private int sort;
            private String platform;
            private String ad_id;
            private String appid;

            public int getSort() {
                return sort;
            }

            public String getPlatform() {
                return platform;
            }

            public String getAd_id() {
                return ad_id;
            }

            public String getAppid() {
                return appid;
            }
        }
    }
}
