// Stand-in for this build: simform's custom bottom navigation is not served by any registry. Only
// its item model is used by the app (in a function nothing calls), so only the model is here.
package com.simform.custombottomnavigation;

public class SSCustomBottomNavigation {
    public static class Model {
        private final int id;
        private final int icon;
        private final String title;

        public Model(int id, int icon, String title) {
            this.id = id;
            this.icon = icon;
            this.title = title;
        }
    }
}
