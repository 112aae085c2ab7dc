/*
 * Shows a choice of map apps for driving directions to one destination fixed at construction. The
 * constructor stores the destination latitude, longitude and name, then binds a click handler and
 * two boolean flags into the dialog_choise_map layout. When a choice fires, its handler turns the
 * stored doubles into strings and builds that app's scheme URI. It opens the URI with an
 * ACTION_VIEW intent on the dialog's context, then dismisses the dialog.
 */
package com.lanrolio.kexin.dialog.MapChoiseDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.example.base.BR;
import com.example.base.R;
import com.example.base.databinding.DialogChoiseMapBinding;
import com.lanrolio.kexin.dialog.BaseDialog;

public class MapChoiseDialog extends BaseDialog<DialogChoiseMapBinding> {

    private Handler mHandler;
    double dlat, dlon;
    String dname;

    public MapChoiseDialog(@NonNull Context context, boolean isGaode, boolean isBaidu, double dlat, double dlon, String dname) {
        super(context);
        this.dlat = dlat;
        this.dlon = dlon;
        this.dname = dname;
        // viewdatabinding is used right after super(context), so the base constructor has to
        // prepare it first; setVariable only takes effect for variables the layout declares under
        // these BR ids.
        viewdatabinding.setVariable(BR.choiceClick, new ChoiceDialogClick());
        viewdatabinding.setVariable(BR.isBaidu, isBaidu);
        viewdatabinding.setVariable(BR.isGaode, isGaode);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_choise_map;
    }

    @Override
    protected int layoutHeight() {
        // Height value passed up to BaseDialog; its unit and use are decided there.
        return 130;
    }

    @Override
    protected void init() {

    }



    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public MapChoiseDialog setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
        return this;
    }

    /**
     * Non-static inner class, so its methods can read dname, dlat and dlon and call the dialog's
     * dismiss and getContext; it is bound as choiceClick for the layout.
     */
    public class ChoiceDialogClick {
        public void canel() {
            dismiss();
        }

        public void openGaode() {
            // The null start name and coordinates leave slat, slon and sname out of the URI, and
            // dev and t go out as 0; for example, dlat 30.5 becomes the string "30.5".
            goToNaviGaode(getContext(),"",null,null,null,dname,String.valueOf(dlat),String.valueOf(dlon),"0","0");
            // Runs only after startActivity returns; if that call throws, this line is not
            // reached.
            dismiss();
        }

        public void openBaidu() {
            goToNaviBaidu(getContext(),dname,String.valueOf(dlat),String.valueOf(dlon));
            dismiss();
        }
    }

    /**
     * 直接掉高德导航
     * @param extra 未使用
     * @param sname 起点名称 可为null或""
     * @param slat  起点lat  可为null或""
     * @param slon  起点 lon 可为null或""
     * @param dname 终点名称 可为null或""
     * @param dlat 终点latitude
     * @param dlon 终点longitude
     */
    public void goToNaviGaode(Context context, String extra, String sname, String slat, String slon, String dname, String dlat, String dlon
            , String dev, String t) {
        // Values go into the URI exactly as passed, except dname, which is encoded; other text
        // must already be valid inside a query string.
        StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=");
        stringBuffer.append("客心");
        // Null and empty start values are treated alike: either one drops that parameter from the
        // URI.
        if (slat != null && !slat.isEmpty()){
            stringBuffer.append("&slat=").append(slat);
        }
        if (slon != null && !slon.isEmpty()){
            stringBuffer.append("&slon=").append(slon);
        }
        if (sname != null && !sname.isEmpty()){
            stringBuffer.append("&sname=").append(sname);
        }
        // Destination coordinates are appended unconditionally; StringBuffer writes a null String
        // as the text "null".
        stringBuffer.append("&dlat=").append(dlat)
                .append("&dlon=").append(dlon);
        if (dname != null && !dname.isEmpty()){
            stringBuffer.append("&dname=").append(Uri.encode(dname));
        }
        stringBuffer.append("&dev=").append(dev)
                .append("&t=").append(t);
        // ACTION_VIEW lets the system pick whichever installed app handles the androidamap scheme;
        // with none, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }
    /**
     * 直接调腾讯地图导航
     * @param extra 未使用
     * @param type  路线类型
     * @param fromName 起点名称 可为null或""
     * @param fromLat 起点lat,可为null或""
     * @param fromLon 起点lon,可为null或""
     * @param toName 终点名称 可为null或""
     * @param toLat 终点latitude
     * @param toLon 终点longitude
     */
    public void goToNaviTencent(Context context, String extra, String type, String fromName, String fromLat
            , String fromLon, String toName, String toLat, String toLon){
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=");
        stringBuffer.append(type).append("&from=");
        if (fromName != null && !fromName.isEmpty()){
            stringBuffer.append(fromName);
        }
        stringBuffer.append("&fromcoord=");
        // fromcoord is filled only when both the start latitude and longitude are present;
        // otherwise the key stays with an empty value, as from does for a missing name.
        if (fromLat != null && !fromLat.isEmpty() && fromLon != null && !fromLon.isEmpty() ){
            stringBuffer.append(fromLat).append(",").append(fromLon);
        }
        stringBuffer.append("&to=");
        if (toName != null && !toName.isEmpty()){
            stringBuffer.append(toName);
        }
        // For example, toLat "39.9" and toLon "116.4" give tocoord=39.9,116.4&policy=0, followed
        // by the referer label.
        stringBuffer.append("&tocoord=").append(toLat)
                .append(",").append(toLon).append("&policy=").append("0")
                .append("&referer=").append("客心");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

    /**
     * 呼起百度导航
     * @param destName  目的地名称
     * @param destLat  目标位置纬度
     * @param destLng  目标位置经度
     */
    public void goToNaviBaidu(Context context, String destName, String destLat, String destLng) {
        StringBuffer stringBuffer = new StringBuffer("baidumap://map/direction?");
        // Only the name is percent-encoded; the |latlng: separator and the coordinates go in raw,
        // so "A B", "30.5" and "114.3" give
        // destination=A%20B|latlng:30.5,114.3&coord_type=gcj02&mode=driving.
        stringBuffer.append("destination=").append(Uri.encode(destName))
                .append("|latlng:").append(destLat).append(",")
                .append(destLng).append("&coord_type=gcj02&mode=driving");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

}
