/*
 * Wraps one direct-buy preview in a data envelope. The outer object holds only data, and the
 * nested DataBean carries the ids, names, pictures, up to five specification names, prices,
 * delivery mode, freight and the receiving address. Nothing is set here, so data may be null and
 * must be checked before any field is read. Prices are doubles but freight is a BigDecimal, so a
 * sum mixing them needs a conversion first.
 */
package com.lanrolio.kexin.bean;

import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One order of the direct-buy preview.
 */
public class SureOrderDetail implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private long storeId;
        private long kocSpuId;
        private String kocUuid;
        private String productName;
        private String minPic;
        private String userName;
        private String kocIcon;
        private String cityName;
        private String mallName;
        private String storeName;
        /**
         * There are five fixed slots rather than a list, and any of them may be null, so join only
         * the non-null ones.
         */
        private String specification1Name;
        private String specification2Name;
        private String specification3Name;
        private String specification4Name;
        private String specification5Name;
        /**
         * price and allowancePrice are binary doubles, so arithmetic can drift, as 0.1 + 0.2 gives
         * 0.30000000000000004; round or format before display.
         */
        private double price;
        private double allowancePrice;
        /**
         * 0: sent by mail for feightPrice.
         */
        private int deliverydType;
        /**
         * Unlike the prices, it is a BigDecimal object, so it is null rather than 0 when unset.
         */
        private BigDecimal feightPrice;
        /**
         * May be null; check it before reading the address fields.
         */
        private UserReceiveAddressBean userReceiveAddress;

        public long getStoreId() {
            return storeId;
        }

        public long getKocSpuId() {
            return kocSpuId;
        }

        public String getKocUuid() {
            return kocUuid;
        }

        public String getProductName() {
            return productName;
        }

        public String getMinPic() {
            return minPic;
        }

        public String getUserName() {
            return userName;
        }

        public String getKocIcon() {
            return kocIcon;
        }

        public String getCityName() {
            return cityName;
        }

        public String getMallName() {
            return mallName;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getSpecification1Name() {
            return specification1Name;
        }

        public String getSpecification2Name() {
            return specification2Name;
        }

        public String getSpecification3Name() {
            return specification3Name;
        }

        public String getSpecification4Name() {
            return specification4Name;
        }

        public String getSpecification5Name() {
            return specification5Name;
        }

        public double getPrice() {
            return price;
        }

        public double getAllowancePrice() {
            return allowancePrice;
        }

        public int getDeliverydType() {
            return deliverydType;
        }

        public BigDecimal getFeightPrice() {
            return feightPrice;
        }

        public UserReceiveAddressBean getUserReceiveAddress() {
            return userReceiveAddress;
        }
    }
}
