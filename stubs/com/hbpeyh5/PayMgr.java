// Stand-in for the payment SDK (com.hbpeyh5), which no registry here serves: the SDK layer only
// constructs it, so it holds nothing.
package com.hbpeyh5;

public class PayMgr {
}
