/*
 * Tree node for region data; list starts empty and non-null, while children stays null until
 * assigned.
 */
package com.rentera.jade.bean.thisbean;

import java.util.ArrayList;
import java.util.List;

public class SwitchCity {

    public String letter;
    public List<SwitchCity> list = new ArrayList<>();
    public String name;
    public String id;
    public String regionId;
    public List<SwitchCity> children;
    public String text;
}
