/*
 * Holds one page of a paged list: count, page and limit fields, plus DataBean rows with sort, id,
 * name, instrument and creation fields.
 */
package com.hello.music.ui.main;

import java.util.List;

public class TypeEntity {

    private Integer count;
    private Integer total_page;
    private Integer limit;
    private Integer page;
    private List<DataBean> data;

    public static class DataBean {

        private Integer sort;
        private Integer id;
        private String name;
        private Integer musical_instrument;
        private String created_at;
    }
}
