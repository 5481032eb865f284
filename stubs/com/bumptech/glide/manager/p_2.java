// Stand-in for the marker interface (R8 name) the ad wrapper implements; it declares nothing.
package com.bumptech.glide.manager;

public interface p_2 {
}
