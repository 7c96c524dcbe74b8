// Stand-in for the Baidu location SDK (not served by any registry): only the members the app calls, written
// from the app's callers, not from the SDK's source.
package com.baidu.location;

public class Address {
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    public final String streetNumber;

    Address(android.location.Address a) {
        province = a.getAdminArea();
        city = a.getLocality();
        district = a.getSubLocality();
        street = a.getThoroughfare();
        streetNumber = a.getSubThoroughfare();
    }
}
