// Stand-in for ExpandableTextView (not served): which link was tapped, "全文" or "收起".
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
