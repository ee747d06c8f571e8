/*
 * A LitePal-persisted record for one named entry, with start and end times kept as separate hour
 * and minute fields, a `week` string, a count and three free-text strings. `Serializable` lets
 * instances pass through Java serialization. Most setters return `this` so calls can be chained.
 */
package com.zenreria.zdzq.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DatakcbModel extends LitePalSupport implements Serializable {
    private long id;
    private String name;
    /**
     * Times are split into hour and minute ints. No setter checks their range, so callers must
     * keep hours and minutes valid themselves.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private String laoshi;
    private String address;
    private String mark;
    private String week;
    /**
     * Boxed `Integer`, so it can be null where the primitive fields default to 0. Unboxing
     * `getCount()` into an int throws on null.
     */
    private Integer count;
    public String getAddress() {
        return address;
    }

    public Integer getCount() {
        return count;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public long getId() {
        return id;
    }

    public String getLaoshi() {
        return laoshi;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public String getWeek() {
        return week;
    }

    public DatakcbModel setAddress(String address) {
        this.address = address;
        return this;
    }

    public DatakcbModel setCount(Integer count) {
        this.count = count;
        return this;
    }

    public DatakcbModel setEndHour(int endHour) {
        this.endHour = endHour;
        return this;
    }

    public DatakcbModel setEndMinute(int endMinute) {
        this.endMinute = endMinute;
        return this;
    }

    public DatakcbModel setId(long id) {
        this.id = id;
        return this;
    }

    /**
     * Unlike most setters, `setLaoshi` and `setMark` return void, so they cannot sit inside a
     * setter chain.
     */
    public void setLaoshi(String laoshi) {
        this.laoshi = laoshi;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public DatakcbModel setName(String name) {
        this.name = name;
        return this;
    }

    public DatakcbModel setStartHour(int startHour) {
        this.startHour = startHour;
        return this;
    }

    public DatakcbModel setStartMinute(int startMinute) {
        this.startMinute = startMinute;
        return this;
    }

    public DatakcbModel setWeek(String week) {
        this.week = week;
        return this;
    }
}
