/*
 * Holds the shop API addresses, built on this interface's own serverHead, and the shop web page
 * addresses, built on marketH5 with hash routes. goodsDetailUrl and goodsTypeUrl end in id=, so a
 * caller appends an id and can then add paramApp. For id 7 that gives marketH5 +
 * "#/productDetails?id=7&open=app". serverHead and marketH5 read the system properties
 * music.shop.server and music.shop.h5, with the live addresses as defaults.
 */
package com.hello.music.net;

/**
 * <pre>
 *     @desc 接口类
 * </pre>
 */
public interface MarketApis {

    String serverHead = System.getProperty("music.shop.server", "https://shopapi.music.example/");

    String banner = serverHead + "api/shop_banner/index";

    String categoryList = serverHead + "api/goods/category";

    String goodsList = serverHead + "api/goods/index";

    String marketH5 = System.getProperty("music.shop.h5", "https://shoph5.music.example/");

    /// 商品详情
    String goodsDetailUrl = marketH5 + "#/productDetails?id=";

    /// 商品类型列表
    String goodsTypeUrl = marketH5 + "#/product?id=";

    // 后面拼接？更多参数
    String paramApp = "&open=app";

    /// 搜索
    String searchUrl = marketH5 + "#/?open=app";

    /// 我的收藏
    String collectUrl = marketH5 + "#/collect?open=app";

    /// 购物车
    String cartUrl = marketH5 + "#/cart?open=app";

    /// 订单
    String orderUrl = marketH5 + "#/order?open=app";


    // %s 表示商品id
    String shareUrl = marketH5 + "#/productDetails?id=%s&share=1";
}
