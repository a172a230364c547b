/*
 * First-screen menu of two centred text items. Buy Coins adds a new CoinsView shop as a child of
 * this layer, and More Games hands off to the activity's moreGames.
 */
package com.peldavik.zombieslotmania.Layers;

import com.peldavik.zombieslotmania.VegasSlotsActivity;
import com.peldavik.zombieslotmania.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class MainMenuLayer extends CCLayer {
    public MainMenuLayer() {
        super();
        CCMenuItemFont buyCoins = CCMenuItemFont.item("Buy Coins", this, "onBuyCoins");
        buyCoins.setPosition(CGPoint.ccp(480 * Macros.m_fScaleX, 380 * Macros.m_fScaleY));
        CCMenuItemFont moreGames = CCMenuItemFont.item("More Games", this, "onMoreGames");
        moreGames.setPosition(CGPoint.ccp(480 * Macros.m_fScaleX, 260 * Macros.m_fScaleY));
        addChild(CCMenu.menu(buyCoins, moreGames));
    }

    public void onBuyCoins(Object sender) {
        // A new shop is built on every choice, so choosing again before Back stacks a second one.
        addChild(new CoinsView());
    }

    public void onMoreGames(Object sender) {
        ((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).moreGames();
    }
}
