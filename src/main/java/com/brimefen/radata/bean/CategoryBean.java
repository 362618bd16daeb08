/*
 * Plain data holder filled from one category row; status stays text as stored, so the shipped rows
 * carry the strings "1" or "0".
 */
package com.brimefen.radata.bean;

/**
 * One row of the category table: its name and its status ("1" when it can be opened).
 */
public class CategoryBean {

    private String categoryName;
    private String status;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
