/*
 * Part of the stand-in backend (see StubServer): the list of route groups, one class per area.
 */
package stubserver;

final class AppRoutes {

    private AppRoutes() {
    }

    static void register(StubServer s) {
        UserRoutes.register(s);
        DepotRoutes.register(s);
        OrderRoutes.register(s);
        NightRoutes.register(s);
        DayEndRoutes.register(s);
        MagazineRoutes.register(s);
        OrderVariantRoutes.register(s);
        HawkerRoutes.register(s);
        ReductionRoutes.register(s);
        HawkerCopyRoutes.register(s);
    }
}
