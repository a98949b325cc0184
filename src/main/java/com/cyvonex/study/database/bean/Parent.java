package com.cyvonex.study.database.bean;

//家长
public class Parent {

    private Long id;
    private String name;

    public Parent(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Parent() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
