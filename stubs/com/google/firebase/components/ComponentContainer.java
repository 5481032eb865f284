// Stand-in for Firebase's ComponentContainer: hands out the component registered under a qualified type.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Qualified<T> type);
}
