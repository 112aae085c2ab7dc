/*
 * Drives MsetKeyValueNodeAdapter both inside MsetKeyValueActivity and on its own. The activity
 * tests pass a KocSpuVo of skus in the launch intent, check that the rows group the skus by their
 * first specification value, edit a row and read the changed list back from the result intent
 * under the same extra key. The last test builds group and sku nodes by hand to follow folding,
 * adding and removing through the adapter's flat data list, then checks grid span sizes.
 */
package com.lanrolio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.f.entity.node.BaseNode;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UpLoadKocSkuBean;
import com.lanrolio.kexin.bean.mset.NodeMsetBean;
import com.lanrolio.kexin.bean.mset.SecondMsetBean;
import com.lanrolio.publish.R;
import com.lanrolio.publish.activity.qppublish.mset.MsetKeyValueActivity;
import com.lanrolio.publish.activity.qppublish.mset.adapter.MsetKeyValueNodeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import start.Screens;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

/** The node adapter as publishing's stock and picture screen (MsetKeyValueActivity) uses it. */
@RunWith(RobolectricTestRunner.class)
public class MsetNodesTest {

    /**
     * Sets only the fields the screen reads: uid, colour as first specification value, size as
     * second, stock and the small picture.
     */
    static UpLoadKocSkuBean sku(long uid, String colour, String size, int stock, String pic) {
        UpLoadKocSkuBean s = new UpLoadKocSkuBean();
        s.setUid(uid);
        s.setSpecification1ValueName(colour);
        s.setSpecification2ValueName(size);
        s.setStock(stock);
        s.setMinPic(pic);
        return s;
    }

    static SecondMsetBean leaf(String name) {
        SecondMsetBean b = new SecondMsetBean();
        b.setGoodsName(name);
        return b;
    }

    /**
     * Walks the adapter's flat list, which holds only visible rows; any node that is not a
     * NodeMsetBean is cast to SecondMsetBean, so another node type would throw.
     */
    static String names(MsetKeyValueNodeAdapter adapter) {
        StringBuilder sb = new StringBuilder();
        for (BaseNode n : adapter.getData()) {
            sb.append(n instanceof NodeMsetBean ? ((NodeMsetBean) n).getGoodsName() : ((SecondMsetBean) n).getGoodsName()).append(',');
        }
        return sb.toString();
    }

    @Test
    public void colourGroupsShowOverTheirSkusAndTheEditedStockGoesBack() throws Exception {
        Ui.backend();
        KocSpuVo vo = new KocSpuVo();
        // Two Red skus and one Blue give two group rows plus three sku rows, five in all; only the
        // first Red sku has a picture.
        vo.setKocSkus(new ArrayList<>(Arrays.asList(sku(1, "Red", "S", 3, "p1"), sku(2, "Red", "M", 4, null), sku(3, "Blue", "S", 5, null))));
        Activity host = Ui.host();
        host.startActivity(new Intent(host, MsetKeyValueActivity.class).putExtra(MsetKeyValueActivity.KOCSPUVOBEAN, vo));
        MsetKeyValueActivity a = Ui.started();
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        assertEquals(5, rv.getChildCount());
        // Each sku label joins colour and size with a hyphen, and the groups keep the order in
        // which their colour first appears.
        assertTrue(Ui.texts(rv), Ui.texts(rv).startsWith("Red 规格图片|Red-S|3|Red-M|4|Blue 规格图片|Blue-S|5|"));

        // The group row's delete takes its cover away: the row offers to pick one again.
        Screens.tap(rv.getChildAt(0).findViewById(R.id.iv_del_cover));
        Ui.settle(a);
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.all_btn_select_cover).getVisibility());
        // Row 3 is the Blue group: the delete changed only the row it was tapped on.
        assertEquals(View.GONE, rv.getChildAt(3).findViewById(R.id.all_btn_select_cover).getVisibility());

        ((EditText) rv.getChildAt(2).findViewById(R.id.edit_goods_number)).setText("7");
        Screens.tap(a.getWindow().getDecorView(), "确定");
        KocSpuVo back = (KocSpuVo) Shadows.shadowOf(a).getResultIntent().getSerializableExtra(MsetKeyValueActivity.KOCSPUVOBEAN);
        // The returned skus keep their input order, and only the edited one changes, from 4 to 7.
        assertEquals(Arrays.asList(3, 7, 5), Arrays.asList(back.getKocSkus().get(0).getStock(), back.getKocSkus().get(1).getStock(),
                back.getKocSkus().get(2).getStock()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theBatchDialogClosesWhenTheScreenTurns() throws Exception {
        Ui.backend();
        LocalUseBean.getLocalUseBean().setNonomallKill(true); // as after the splash screen ran
        KocSpuVo vo = new KocSpuVo();
        vo.setKocSkus(new ArrayList<>(Arrays.asList(sku(1, "Red", "S", 3, null))));
        ActivityController<MsetKeyValueActivity> screen = Robolectric.buildActivity(MsetKeyValueActivity.class,
                new Intent(Ui.host(), MsetKeyValueActivity.class).putExtra(MsetKeyValueActivity.KOCSPUVOBEAN, vo)).setup();
        Ui.settle(screen.get());
        Screens.tap(screen.get().findViewById(R.id.title_submit));
        // The submit tap shows a fragment tagged with the activity's name.
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("MsetKeyValueActivity"));
        screen.recreate(); // as on a rotation
        Ui.settle(screen.get());
        // After recreation the fragment manager must not bring that fragment back.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("MsetKeyValueActivity"));
    }

    @Test
    public void aFoldedGroupKeepsItsSkusOutOfTheRowsUntilExpanded() {
        // Red starts folded, so its child stays out of the flat list; Blue is expanded by default,
        // as the first assertion shows.
        NodeMsetBean red = new NodeMsetBean(new ArrayList<>(Arrays.asList(leaf("Red-S"))), "Red", null);
        red.setExpanded(false);
        NodeMsetBean blue = new NodeMsetBean(new ArrayList<>(Arrays.asList(leaf("Blue-S"), leaf("Blue-M"))), "Blue", null);
        // The five-argument listener does nothing; only the row list is under test.
        MsetKeyValueNodeAdapter adapter = new MsetKeyValueNodeAdapter(new ArrayList<>(Arrays.asList(red, blue)), (h, v, d, p, ad) -> { });
        assertEquals("Red,Blue,Blue-S,Blue-M,", names(adapter));
        // A child added to a folded group goes into the node but not into the visible rows.
        adapter.nodeAddData(red, leaf("Red-M"));
        assertEquals("Red,Blue,Blue-S,Blue-M,", names(adapter));
        adapter.expandAndChild(0);
        // Expanding position 0 shows Red-S together with the Red-M added while the group was
        // folded.
        assertEquals("Red,Red-S,Red-M,Blue,Blue-S,Blue-M,", names(adapter));
        // Position 5 is Blue-M, whose group row sits at 3 once Red's two children are inserted
        // above it.
        assertEquals(3, adapter.findParentNode(5));

        adapter.nodeRemoveData(blue, blue.getChildNode().get(0));
        // Removing the Red group row at 0 also takes away its two expanded child rows.
        adapter.remove(0);
        assertEquals("Blue,Blue-M,", names(adapter));

        // In a grid the group rows take the whole width, the sku rows one cell.
        RecyclerView rv = new RecyclerView(Ui.host());
        GridLayoutManager grid = new GridLayoutManager(rv.getContext(), 2);
        rv.setLayoutManager(grid);
        rv.setAdapter(adapter);
        // Row 0 is now the Blue group and spans both columns; row 1, Blue-M, takes one cell.
        assertEquals(Arrays.asList(2, 1), Arrays.asList(grid.getSpanSizeLookup().getSpanSize(0), grid.getSpanSizeLookup().getSpanSize(1)));
    }
}
