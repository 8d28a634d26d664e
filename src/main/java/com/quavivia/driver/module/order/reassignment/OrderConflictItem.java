/*
 * Holds one conflicting order as parsed from server JSON, plus a local selected flag that the
 * popup uses to mark the current choice.
 */
package com.quavivia.driver.module.order.reassignment;

// 冲突订单列表项数据实体
public class OrderConflictItem {
    /**
     * Also serves as the conflict order id: the select listener stores this value in
     * conflictOrderId and compares against it.
     */
    private String content;
    private String detail;
    private String remark;

    private boolean selected;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
