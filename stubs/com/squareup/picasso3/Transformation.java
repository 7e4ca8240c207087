// Stand-in for Picasso 3's Transformation (plain: the project only keeps lists of them).
package com.squareup.picasso3;

public interface Transformation {
}
