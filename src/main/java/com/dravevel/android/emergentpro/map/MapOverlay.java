/*
 * Holds one map point and the text for its card as plain strings. The coordinates, name, address,
 * level, type name, contact, phone and team each have a getter and setter pair. Nothing is parsed
 * or checked here, so callers must convert the coordinate strings to numbers themselves.
 */
package com.dravevel.android.emergentpro.map;

/**
 * A point on the map and its card. mLat holds the longitude and mLon the latitude (see
 * MapNewActivity).
 */
public class MapOverlay {
    /**
     * Every field starts as null and keeps only what a setter stores. A card built from an overlay
     * missing a field therefore receives null for it.
     */
    private String mLat, mLon, name, address, leve, typeName, contactor, mPhone, mTeam;

    public String getmLat() {
        return mLat;
    }

    public void setmLat(String mLat) {
        this.mLat = mLat;
    }

    public String getmLon() {
        return mLon;
    }

    public void setmLon(String mLon) {
        this.mLon = mLon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLeve() {
        return leve;
    }

    public void setLeve(String leve) {
        this.leve = leve;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public String getmPhone() {
        return mPhone;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getmTeam() {
        return mTeam;
    }

    public void setmTeam(String mTeam) {
        this.mTeam = mTeam;
    }
}
