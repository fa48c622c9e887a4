package com.lansarix.guahao.entitys;

/**
 * Row type of OrderPostHistoryListAdapter, which binds no field of it.
 */
public class OrderEntity {
}
