package ru.telvolin.support_chat.publicapi.id

/** Products the SDK knows; [id] is the product id given to SupportSdk.Setup. */
enum class ProductType(val id: String) {
    DEMO_SUPPORT("demo_support"),
    MTS_CASHBACK("mts_cashback"),
    KION("kion"),
    MTS_MUSIC("mts_music"),
    MTS_STROKI("mts_stroki"),
    MTS_MOBILNAYA_SVYAZ("mts_mobilnaya_svyaz"),
    MY_MTS("my_mts"),
    TEST("test"),
    MY_MTS_CORP("my_mts_corp"),
}
