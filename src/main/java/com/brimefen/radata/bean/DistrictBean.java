/*
 * Plain data holder filled from one district row; status stays text as stored, so the shipped rows
 * carry the strings "1" or "0".
 */
package com.brimefen.radata.bean;

/**
 * One row of the district table: its name and its status ("1" when it can be opened).
 */
public class DistrictBean {

    private String districtName;
    private String status;

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
