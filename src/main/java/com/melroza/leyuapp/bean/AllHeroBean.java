/*
 * Models the hero reply: the heroes the user owns and all heroes, each with ip_id, name and
 * picture2, plus the counts isMy and isAll. Fields are private and have only getters; with no
 * setters or constructor, they keep their Java defaults unless a parser writes them directly.
 * isMy() and isAll() return int, not boolean.
 */
package com.melroza.leyuapp.bean;

import java.util.List;

/**
 * Written in Java because its readers call the getters; isMy and isAll are the counts shown.
 */
public class AllHeroBean {
    private Data data;
    private String message;
    private int statusCode;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public static class Data {
        /**
         * Returned as is by its getter, so a reply without this list leaves it null rather than
         * empty.
         */
        private List<MyHero> myHero;
        private int isMy;
        private List<AllHero> allHero;
        private int isAll;

        public List<MyHero> getMyHero() {
            return myHero;
        }

        public int isMy() {
            return isMy;
        }

        public List<AllHero> getAllHero() {
            return allHero;
        }

        public int isAll() {
            return isAll;
        }
    }

    /**
     * Has the same fields as AllHero but is kept as a separate type, so code cannot pass one in
     * place of the other.
     */
    public static class MyHero {
        private String ip_id;
        private String name;
        private String picture2;

        public String getIp_id() {
            return ip_id;
        }

        public String getName() {
            return name;
        }

        public String getPicture2() {
            return picture2;
        }
    }

    public static class AllHero {
        private String ip_id;
        private String name;
        private String picture2;

        public String getIp_id() {
            return ip_id;
        }

        public String getName() {
            return name;
        }

        public String getPicture2() {
            return picture2;
        }
    }
}
