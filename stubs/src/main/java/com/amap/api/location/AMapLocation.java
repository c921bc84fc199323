// Stand-in for the AMap location SDK, a device and remote location service that cannot run here.
package com.amap.api.location;

/** An address found for a fix; on failure getErrorCode() is non-zero and the address parts are empty. */
public class AMapLocation {
    static final int ERROR_CODE_FAILURE_LOCATION = 1;

    private String province = "";
    private String city = "";
    private String district = "";
    private int errorCode;
    private String errorInfo = "";

    AMapLocation(String province, String city, String district) {
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.district = district == null ? "" : district;
    }

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
