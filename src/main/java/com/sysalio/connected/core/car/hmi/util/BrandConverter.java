/*
 * Maps brand values between CarBrand and BrandType, one switch per direction, with a fallback
 * value for any constant the switch does not list.
 */
package com.sysalio.connected.core.car.hmi.util;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.car.app.BrandType;

public class BrandConverter {
    public static CarBrand getCarBrandFromBrandType(BrandType brandType) {
        // Any BrandType not listed below stays BMW; a null argument throws NullPointerException at
        // the switch.
        CarBrand ret = CarBrand.BMW;
        switch (brandType) {
        case ALL:
            ret = CarBrand.ALL;
            break;
        case MINI:
            ret = CarBrand.MINI;
            break;
        case BMW:
            ret = CarBrand.BMW;
            break;
        }
        return ret;
    }

    public static BrandType getBrandTypeFromCarBrand(CarBrand carBrand) {
        // Any CarBrand not listed below stays ALL.
        BrandType ret = BrandType.ALL;
        switch (carBrand) {
        case ALL:
            ret = BrandType.ALL;
            break;
        case MINI:
            ret = BrandType.MINI;
            break;
        case BMW:
            ret = BrandType.BMW;
            break;
        // BMWi folds into BMW, so a round trip returns CarBrand.BMW, not BMWi.
        case BMWi:
            ret = BrandType.BMW;
            break;
        }
        return ret;
    }
}
