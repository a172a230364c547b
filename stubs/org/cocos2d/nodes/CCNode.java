// Stand-in for cocos2d-android's node: a tree of children with tags and positions; it draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;

public class CCNode {
    private ArrayList<CCNode> children = new ArrayList<CCNode>();
    private CCNode parent;
    private int tag;
    private CGPoint position = CGPoint.ccp(0, 0);

    public void addChild(CCNode child) {
        children.add(child);
        child.parent = this;
    }

    public ArrayList<CCNode> getChildren() {
        return children;
    }

    /**
     * cleanup is ignored here; cocos2d-android, given true, also stops the node's actions and
     * schedules.
     */
    public void removeFromParentAndCleanup(boolean cleanup) {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setPosition(CGPoint position) {
        this.position = position;
    }
}
