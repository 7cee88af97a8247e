/*
 * Describes one music type by id, name and instrument code, with read-only getters and a sort
 * order and creation time.
 */
package com.hello.music.ui.main.entity;

public class MusicTypeEntity {

    private Integer id;
    private Integer sort;
    private String name;
    private Integer musical_instrument;
    private String created_at;

    /**
     * This constructor never sets sort or created_at, and no setter exists, so their getters
     * return null for objects built here.
     */
    public MusicTypeEntity(Integer id, String name, Integer musical_instrument) {
        this.id = id;
        this.name = name;
        this.musical_instrument = musical_instrument;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSort() {
        return sort;
    }

    public String getName() {
        return name;
    }

    public Integer getMusical_instrument() {
        return musical_instrument;
    }

    public String getCreated_at() {
        return created_at;
    }
}
