/*
 * Plain holder for a maindata row's name; the row's category is not kept here.
 */
package com.brimefen.radata.bean;

/**
 * One name from the maindata table.
 */
public class NameBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
