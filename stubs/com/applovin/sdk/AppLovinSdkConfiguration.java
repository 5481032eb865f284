// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration (handed to the init listener; carries nothing here).
package com.applovin.sdk;

/**
 * AppLovin's configuration has getters such as getCountryCode; this one has none.
 */
public class AppLovinSdkConfiguration {
}
