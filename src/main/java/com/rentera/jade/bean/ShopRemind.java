/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.rentera.jade.bean;

public class ShopRemind {
}
