// Stand-in for the Huawei ads kit's com.huawei.hms.ads.AdParam (ad request).
package com.huawei.hms.ads

class AdParam {

    class Builder {
        fun build() = AdParam()
    }
}
