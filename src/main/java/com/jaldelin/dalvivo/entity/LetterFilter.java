/*
 * Groups a list of FilterItem entries under one letter, as a response bean that is also
 * Serializable. Java serialization of a non-empty list succeeds only if the list and each
 * FilterItem in it are serializable too.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.List;

public class LetterFilter extends BaseRespBean implements Serializable{
    private String letter;
    private List<FilterItem> list;

    public LetterFilter() {
    }

    public String getLetter() {
        return letter;
    }

    public List<FilterItem> getList() {
        return list;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setList(List<FilterItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Prints the list through the list's own toString, so each FilterItem appears as its
        // toString renders it.
        return "LetterFilter{" +
                "letter='" + letter + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Stores the given list reference itself rather than a copy, so later changes to that list
     * show through this object.
     */
    public LetterFilter(String letter, List<FilterItem> list) {
        this.letter = letter;
        this.list = list;
    }
}
