/*
 * Groups CMS screen entries into four arrays: services, offers, recharge and payfor. The fields
 * carry no Gson annotations, and only services and offers have getters.
 */
package id.spice.parapay.network.response.cms;

public class ScreenData {
        private BaseScreenDataModel services[];

    public BaseScreenDataModel[] getOffers() {
        return offers;
    }

    private BaseScreenDataModel offers[];

    private BaseScreenDataModel recharge[];

    private BaseScreenDataModel payfor[];

    public BaseScreenDataModel[] getServices() {
        return services;
    }



    @Override
    public String toString()
    {
        return "ClassPojo [payfor = "+payfor+"]";
    }

}
