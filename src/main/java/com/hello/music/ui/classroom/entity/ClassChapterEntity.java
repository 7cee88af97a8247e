/*
 * A course's chapters and their lessons. Serializable: it travels as an Intent extra.
 */
package com.hello.music.ui.classroom.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson-mapped course structure: a list of chapters, each with its lessons.
 */
public class ClassChapterEntity implements Serializable {
    /**
     * Null when the JSON has no data key.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String name;
        private List<BarListDTO> barList;

        public String getName() {
            return name;
        }

        public List<BarListDTO> getBarList() {
            return barList;
        }

        public static class BarListDTO implements Serializable {
            /**
             * Boxed, so it can be null when the key is absent.
             */
            private Integer id;
            private String name;
            /**
             * Plain int: a missing key leaves 0.
             */
            private int is_free;
            private int is_buy;
            /**
             * Maps the JSON key video_path_url to this camel-case field.
             */
            @SerializedName("video_path_url")
            private String videoPathUrl;
            /**
             * Every nested class implements Serializable, which the whole object graph needs to
             * travel as an Intent extra.
             */
            private VideoInfoDTO video_info;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getIs_free() {
                return is_free;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public String getVideoPathUrl() {
                return videoPathUrl;
            }

            public VideoInfoDTO getVideo_info() {
                return video_info;
            }

            public static class VideoInfoDTO implements Serializable {
                /**
                 * Kept as the JSON string, not parsed.
                 */
                private String video_time;

                public String getVideo_time() {
                    return video_time;
                }
            }
        }
    }
}
