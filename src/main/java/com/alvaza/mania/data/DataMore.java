/*
 * Plain mutable record of public string fields: link, image URL, title and description.
 */
package com.alvaza.mania.data;

public class DataMore {
    public String link;
    public String imageUrl;
    public String title;
    public String description;
}
