/*
 * Builds fixed catalogs of service entries and links once, in a static block, and publishes them
 * through public static final fields. Each ServiceAppItem combines a string resource, a drawable
 * resource, a dotted identifier, a web address and a boolean flag. The entries are first gathered
 * into per-category lists. Those lists are then paired with group title string resources as Kotlin
 * Pair objects to form appGroups and ecosystemGroups. ServiceLink values pair a string resource
 * with one address and are exposed singly or as the shopLinks list. Every field is assigned before
 * the static block finishes, so readers only ever see completed values.
 */
package ru.telvolin.profile.ui.allApps;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import ru.telvolin.profile.data.model.services.ServiceAppItem;
import ru.telvolin.profile.data.model.services.ServiceLink;

/**
 * The class is abstract and has only static members, so it cannot be instantiated directly. The
 * JVM runs the static block once, on first access to any field, before the caller's read
 * completes.
 */
public abstract class ServiceAppCatalog {
    /**
     * Six groups, each a Pair of a group title string resource ID, autoboxed to Integer, and that
     * group's item list. The pairs keep the order in which they are listed in the static block:
     * personal accounts, entertainment, connection, security, finances, smart home.
     */
    public static final List<Pair<Integer, List<ServiceAppItem>>> appGroups;
    /**
     * Two groups: the business account items, under the same title resource that appGroups uses
     * for its personal accounts group, followed by the ecosystem items.
     */
    public static final List<Pair<Integer, List<ServiceAppItem>>> ecosystemGroups;
    /**
     * Like the three fields after it, this holds a single ServiceLink made of a label string
     * resource and one address, assigned near the end of the static block.
     */
    public static final ServiceLink personalAccountLink;
    public static final ServiceLink entertainmentLink;
    public static final ServiceLink businessConnectionLink;
    public static final ServiceLink businessLink;
    /**
     * Five shop links, typed through an unchecked cast because the underlying list is built from
     * an Object[] variable.
     */
    public static final List<ServiceLink> shopLinks;
    
    static {
        // arr is declared Object[] so that one variable can hold each ServiceAppItem[] and, at the
        // end, a ServiceLink[]. Each reassignment points it at a new array, so lists already built
        // from earlier arrays keep their contents. Item arguments are: string resource, drawable
        // resource, dotted identifier, web address, flag. No entry in the catalog leaves both
        // strings blank. The sixth entry here is the only item anywhere in the catalog built with
        // false as its last argument.
        Object[] arr = new ServiceAppItem[] {
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_mts_tv,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_kion, "ru.telvolin.mtstv", "",
                        true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_mts_music,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_music, "ru.telvolin.music.android", "", 
                        true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_library,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_library, "ru.telvolin.books.droid",
                        "https://books.provider.example", true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_mts_live,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_live, "ru.telvolin.live.app",
                        "https://live.provider.example", true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_cloud_gaming,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_cloud_gaming, "", "https://fogplay.provider.example", 
                        true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_remote_play,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_remote_play, "ru.telvolin.remoteplay",
                        "https://remoteplay.provider.example", false),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_urent,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_urent,
                        "ru.urentbike.app", "https://urent.ru", true)
        };
        // The group lists use raw List, so the compiler does not check their element types. Keep
        // only ServiceAppItem values in them, since they end up inside the generically typed pair
        // lists. This one has seven entries.
        List entertainmentApps = CollectionsKt.listOf(arr);
        
        // Connection group: two entries. The first has an identifier but no address.
        arr = new ServiceAppItem[] {
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_my_mts,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_my_mts, "ru.telvolin.mymts",
                        "", true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_goodok,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_goodok, "com.goodok.mts", 
                        "https://goodok.provider.example", true)
        };
        List connectionApps = CollectionsKt.listOf(arr);
        
        // A one-element group built with the single-argument listOf, so no array is needed.
        List securityApps = CollectionsKt.listOf(
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_defender, 
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_defender, "", 
                        "https://moskva.provider.example/personal/mobilnaya-svyaz/uslugi/mobilnaya-svyaz/zashchitnik", 
                        true));
        
        // Finance group: three entries. The first and third carry only an address; the second
        // carries both strings.
        arr = new ServiceAppItem[] {
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_cashback, 
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_cashback,
                        "", "https://cashback.provider.example", true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_investments,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_investments,
                        "mtsit.com.finservice", "https://investments.provider.example/apps/", true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_insurance,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_insurance,
                        "", "https://insurance.provider.example", true)
        };
        List financeApps = CollectionsKt.listOf(arr);
        
        // Smart-home group: one entry that carries both an identifier and an address.
        List smartHomeApps = CollectionsKt.listOf(
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_vdome,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_vdome,
                        "ru.telvolin.vdome.resident", "https://domofon.provider.example", true));
        
        // Personal account group: five entries. Only the first carries an identifier, and it is
        // the same identifier given to the first connection entry. So one identifier appears in
        // two groups of appGroups.
        arr = new ServiceAppItem[] {
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_personal_account_mobile,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_mobile,
                        "ru.telvolin.mymts", "https://lk.provider.example/", true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_personal_account_internet,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_home_internet,
                        "", "https://provider.example/lk-home?_ga=2.45484259.696433019.1637564748-1180998536.1630569845",
                        true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_personal_account_sputnik, 
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_sputnik, "", 
                        "https://moskva.provider.example/personal/stv/satellite-tv-new-users", true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_personal_account_bank,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_bank, "", "https://www.bank.provider.example/", 
                        true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_personal_account_order, 
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_order_status, "", 
                        "https://shop.provider.example/delivery/", true)
        };
        List personalAccountApps = CollectionsKt.listOf(arr);
        
        // Business account group: two entries, each with an address only.
        arr = new ServiceAppItem[] {
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_virtual_manager, 
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_virtual_manager, 
                        "", "https://lk-b2b.provider.example/business_web/home", true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_fix,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_fix_connection, 
                        "", "http://provider.example/lk-home-b2b", true)
        };
        List businessPersonalAccountApps = CollectionsKt.listOf(arr);
        
        // Ecosystem group: six entries. The third reuses the drawable resource of the first
        // connection entry, and the last carries an identifier with no address.
        arr = new ServiceAppItem[] {
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_mts_cloud,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_cloud, "",
                        "https://cloud.provider.example/", true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_mts_bank,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_business_bank,
                        "", "https://www.bank.provider.example/korporativnim-klientam/", true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_marketolog,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_my_mts, "",
                        "https://marketolog.provider.example/", true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_employee,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_employee,
                        "ru.telvolin.android.apps.mobileemployees", "https://www.employees.provider.example/", true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_vats, 
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_vats, "", 
                        "https://moskva.provider.example/business/reklama-i-privlechenie/virtualnaya-ats-cloud", 
                        true),
                new ServiceAppItem(ru.telvolin.profile.R.string.mts_profile_app_item_link,
                        ru.telvolin.profile.R.drawable.mts_profile_ic_service_link, "ru.webinar.mobile", "", 
                        true)
        };
        List ecosystemApps = CollectionsKt.listOf(arr);
        
        // TuplesKt.to is the Java-visible form of Kotlin's to, and it builds each Pair. The int
        // resource IDs autobox to Integer. Every list referenced here must already be assigned,
        // which the top-down order of the static block guarantees.
        appGroups = CollectionsKt.listOf(new Pair[] {
                TuplesKt.to(ru.telvolin.profile.R.string.mts_profile_apps_group_personal_accounts, 
                        personalAccountApps),
                TuplesKt.to(ru.telvolin.profile.R.string.mts_profile_apps_group_entertainment,
                        entertainmentApps),
                TuplesKt.to(ru.telvolin.profile.R.string.mts_profile_apps_group_connection, 
                        connectionApps),
                TuplesKt.to(ru.telvolin.profile.R.string.mts_profile_apps_group_security,
                        securityApps),
                TuplesKt.to(ru.telvolin.profile.R.string.mts_profile_apps_group_finances, 
                        financeApps),
                TuplesKt.to(ru.telvolin.profile.R.string.mts_profile_apps_group_smart_home,
                        smartHomeApps)
        });
        
        // The personal accounts title resource appears in both catalogs, so a title resource alone
        // does not tell the two groups apart; the paired list does.
        ecosystemGroups = CollectionsKt.listOf(new Pair[] {
                TuplesKt.to(ru.telvolin.profile.R.string.mts_profile_apps_group_personal_accounts,
                        businessPersonalAccountApps),
                TuplesKt.to(ru.telvolin.profile.R.string.mts_profile_apps_group_ecosystem, ecosystemApps)
        });
        
        CollectionsKt.listOf(new ServiceLink[] {
                new ServiceLink(ru.telvolin.profile.R.string.mts_profile_app_link_home_internet,
                        "https://provider.example/dom"),
                new ServiceLink(ru.telvolin.profile.R.string.mts_profile_app_link_sputnik,
                        "https://sputnik.provider.example"),
                new ServiceLink(ru.telvolin.profile.R.string.mts_profile_app_link_prize,
                        "https://priz.provider.example")
        });
        
        personalAccountLink = new ServiceLink(ru.telvolin.profile.R.string.mts_profile_app_link_mts_ru,
                "https://provider.example/personal");
        
        // Shares the more_services label resource with businessConnectionLink; the two links
        // differ only in their address.
        entertainmentLink = new ServiceLink(ru.telvolin.profile.R.string.more_services,
                "https://provider.example/personal/razvlecheniya");
        
        businessConnectionLink = new ServiceLink(ru.telvolin.profile.R.string.more_services,
                "https://provider.example/business/svyaz");
        
        businessLink = new ServiceLink(ru.telvolin.profile.R.string.mts_profile_app_business_link_mts_ru,
                "https://moskva.provider.example/business");
        
        // arr now holds a ServiceLink[]. The Object[] declaration is what lets the same variable
        // take this array type.
        arr = new ServiceLink[] {
            new ServiceLink(ru.telvolin.profile.R.string.mts_profile_app_link_shop_promotions,
                    "https://shop.provider.example/actions/"),
            new ServiceLink(ru.telvolin.profile.R.string.mts_profile_app_link_smartphones,
                    "https://shop.provider.example/catalog/smartfony/"),
            new ServiceLink(ru.telvolin.profile.R.string.mts_profile_app_link_tablets,
                    "https://shop.provider.example/catalog/gadzhety/planshety/"),
            new ServiceLink(ru.telvolin.profile.R.string.mts_profile_app_link_smart_things,
                    "https://shop.provider.example/catalog/gadzhety/umnye-veshchi/"),
            new ServiceLink(ru.telvolin.profile.R.string.mts_profile_app_link_accessories,
                    "https://shop.provider.example/catalog/aksessuary/")
        };
        // Because arr is Object[], listOf infers List<Object>, and a direct cast to
        // List<ServiceLink> would not compile. Casting through raw List turns that into an
        // unchecked warning instead. The list holds only the five ServiceLink values, so reading
        // elements as ServiceLink succeeds.
        shopLinks = (List<ServiceLink>) (List) CollectionsKt.listOf(arr);
        
    }
}
