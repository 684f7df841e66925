/*
 * Groups SwitchCity entries under one key; the list starts empty, not null, on a new instance.
 */
package com.rentera.jade.bean;

import com.rentera.jade.bean.thisbean.SwitchCity;

import java.util.ArrayList;
import java.util.List;

public class LetterCity {

    public String key;
    public List<SwitchCity> list = new ArrayList<>();
}
