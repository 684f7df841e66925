package com.rentera.jade.bean;

/**
 * One target in the share grids (ShowSharePop, ShowShareBlackPop): id tells the targets apart,
 * text is the label and image the icon resource.
 */
public class Share {

    public int id;
    public String text;
    public int image;

    public Share(int id, String text, int image) {
        this.id = id;
        this.text = text;
        this.image = image;
    }
}
