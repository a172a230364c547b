/*
 * Shop layer offering one text item per PRODUCTS row, tagged with its row index. Building it
 * registers the layer on the running VegasSlotsActivity as buyCoinLayer. Choosing an item maps its
 * tag back to a SKU, stores that SKU in SessionManager and signals the activity's handlerIAP with
 * an empty message 0. Back detaches the layer from whatever it was added to.
 */
package com.peldavik.zombieslotmania.Layers;

import com.peldavik.zombieslotmania.SessionManager;
import com.peldavik.zombieslotmania.VegasSlotsActivity;
import com.peldavik.zombieslotmania.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CoinsView extends CCLayer {
    // the words of each item and the SKU it buys
    private static final String[][] PRODUCTS = {
        {"1000 Coins", "com.peldavik.zombieslotmania.coint1k"},
        {"3200 Coins", "com.peldavik.zombieslotmania.coin3k2"},
        {"8000 Coins", "com.peldavik.zombieslotmania.coin8000"},
        {"20000 Coins", "com.peldavik.zombieslotmania.coin20k"},
        {"80000 Coins", "com.peldavik.zombieslotmania.coin80k"},
        {"200000 Coins", "com.peldavik.zombieslotmania.coin200k"},
        {"Remove Ads", "com.peldavik.zombieslotmania.removeads"},
    };
    private VegasSlotsActivity activity;

    public CoinsView() {
        super();
        // The director must already hold a VegasSlotsActivity; any other activity makes this cast
        // throw ClassCastException.
        activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
        activity.buyCoinLayer = this;
        CCMenu menu = CCMenu.menu();
        for (int i = 0; i < PRODUCTS.length; i++) {
            CCMenuItemFont item = CCMenuItemFont.item(PRODUCTS[i][0], this, "onBuy");
            item.setTag(i);
            // x 480 centres on the 960-wide design. Rows step down 60 design units: row 0 sits at
            // y 560 and row 6 (Remove Ads) at 560 - 360 = 200, leaving room for Back at 80.
            item.setPosition(CGPoint.ccp(480 * Macros.m_fScaleX, (560 - 60 * i) * Macros.m_fScaleY));
            menu.addChild(item);
        }
        CCMenuItemFont back = CCMenuItemFont.item("Back", this, "onBack");
        back.setPosition(CGPoint.ccp(480 * Macros.m_fScaleX, 80 * Macros.m_fScaleY));
        menu.addChild(back);
        addChild(menu);
    }

    public void onBuy(Object sender) {
        // Tag 1 picks row 1, the coin3k2 SKU. The SKU is stored before the message goes out, and
        // the message itself carries nothing else.
        SessionManager.setSKUToBePurchased(PRODUCTS[((CCNode) sender).getTag()][1]);
        activity.handlerIAP.sendEmptyMessage(0);
    }

    public void onBack(Object sender) {
        // activity.buyCoinLayer is not cleared here and keeps referring to this layer.
        removeFromParentAndCleanup(true);
    }
}
