// Stand-in for cocos2d-android's text menu item: it keeps its words and draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemFont extends CCMenuItem {
    private String string;

    protected CCMenuItemFont(String string, CCNode target, String selector) {
        super(target, selector);
        this.string = string;
    }

    public static CCMenuItemFont item(String value, CCNode target, String selector) {
        return new CCMenuItemFont(value, target, selector);
    }

    public String getString() {
        return string;
    }
}
