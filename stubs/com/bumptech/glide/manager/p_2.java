// Stand-in for the marker interface the ad wrapper implements; it declares nothing.
package com.bumptech.glide.manager;

public interface p_2 {
}
