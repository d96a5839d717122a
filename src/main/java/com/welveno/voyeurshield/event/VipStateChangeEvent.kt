package com.welveno.voyeurshield.event

/**
 * VIP状态变更事件定义
 */
class VipStateChangeEvent(val isVipActive: Boolean)
