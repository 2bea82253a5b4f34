/*
 * Plain mutable record of public fields: ad id, colour, link, description, three image URLs and a
 * bitmap.
 */
package com.alvaza.mania.data;

import android.graphics.Bitmap;

public class DataExit {
	public String adId;
	public String bgColor;
	public String link;
	public String description;
	public String imageUrl;
	public String landscapeImageUrl;
	public String portraitImageUrl;
    public Bitmap imageBitmap;
}
