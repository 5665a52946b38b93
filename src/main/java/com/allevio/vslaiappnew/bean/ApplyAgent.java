/*
 * Models a payload about three kinds of agent: team, area and global. For each kind, DataBean
 * keeps an int flag, an agreement block with content, logo, website_id and a custom form, a
 * bonus-settings block and an untyped account-bonus value, beside real_name and user_tel. Fields
 * are filled by Gson by name, and most values are strings or ints. The global and team agreement
 * getters turn their untyped customform into typed form entries by writing it back to JSON and
 * parsing it again. CustomformBean describes one form field and also carries two image lists kept
 * beside the parsed attributes.
 */
package com.allevio.vslaiappnew.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.bean.ImageItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds only the data field on top of BaseBean.
 */
public class ApplyAgent extends BaseBean {

    /**
     * Null until set or parsed; every value below is reached through it, so callers should check
     * it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One form field: required is the only non-string attribute, so options, max and the start/end
     * values are kept as raw strings and any parsing of them happens outside this class.
     */
    public static class CustomformBean {

        private String tag;
        private String text;
        private String value;
        /**
         * default is a Java keyword, so this annotation maps the JSON key default onto defaultX;
         * without it that key would not reach this field.
         */
        @SerializedName("default")
        private String defaultX;
        /**
         * A key missing from the JSON leaves this false.
         */
        private boolean required;
        private String name;
        /**
         * Kept as one raw string; nothing here splits it into separate choices.
         */
        private String options;
        private String label;
        private List<ImageItem> selImageList;//上传图片列表
        private List<String> upImageList;//已经上传没有修改的图片(上传返回的连接)

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(String defaultX) {
            this.defaultX = defaultX;
        }

        private String placeholder;

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        /**
         * Stored as text, so a numeric limit such as "9" must be parsed before it can be compared
         * with anything.
         */
        private String max;

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public String getStart_default() {
            return start_default;
        }

        public void setStart_default(String start_default) {
            this.start_default = start_default;
        }

        public String getEnd_default() {
            return end_default;
        }

        public void setEnd_default(String end_default) {
            this.end_default = end_default;
        }

        public String getStart_type() {
            return start_type;
        }

        public void setStart_type(String start_type) {
            this.start_type = start_type;
        }

        public String getEnd_type() {
            return end_type;
        }

        public void setEnd_type(String end_type) {
            this.end_type = end_type;
        }

        /**
         * The start and end values arrive as separate default/type pairs, each stored as a string
         * with no check between them.
         */
        private String start_default;
        private String end_default;
        private String start_type;
        private String end_type;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Returns the stored list itself, not a copy, so adding images through the result changes
         * this field directly.
         */
        public List<ImageItem> getSelImageList() {
            return selImageList;
        }

        public void setSelImageList(List<ImageItem> selImageList) {
            this.selImageList = selImageList;
        }

        /**
         * Like the getter above, this hands out the stored list itself, so edits through it are
         * kept.
         */
        public List<String> getUpImageList() {
            return upImageList;
        }

        public void setUpImageList(List<String> upImageList) {
            this.upImageList = upImageList;
        }
    }

    /**
     * Holds three parallel groups, one per agent kind: a flag, an agreement block, a
     * bonus-settings block and an account-bonus value. The groups share no state, so data for one
     * kind leaves the others at null or 0.
     */
    public static class DataBean extends BaseBean{

        /**
         * Flags are ints; a key missing from the JSON leaves 0, which reads the same as an
         * explicit 0.
         */
        private int is_team_agent;
        private int is_area_agent;
        private int is_global_agent;
        /**
         * Each block stays null when its key is absent from the JSON.
         */
        private GlobalBonusAgreementBean global_bonus_agreement;
        /**
         * Typed as Object, so Gson stores whatever shape arrives: a JSON number becomes a Double,
         * an object a map and an array a list. Callers must check the runtime type before casting.
         */
        private Object area_account_bonus;
        private Object global_account_bonus;
        private Object team_account_bonus;
        private AreaBonusAgreementBean area_bonus_agreement;
        private TeamBonusAgreementBean team_bonus_agreement;
        private String real_name;
        private String user_tel;
        private GlobalBonusBean global_bonus;
        private AreaBonusBean area_bonus;
        private TeamBonusBean team_bonus;

        public GlobalBonusAgreementBean getGlobal_bonus_agreement() {
            return global_bonus_agreement;
        }

        public void setGlobal_bonus_agreement(GlobalBonusAgreementBean global_bonus_agreement) {
            this.global_bonus_agreement = global_bonus_agreement;
        }

        public AreaBonusAgreementBean getArea_bonus_agreement() {
            return area_bonus_agreement;
        }

        public void setArea_bonus_agreement(AreaBonusAgreementBean area_bonus_agreement) {
            this.area_bonus_agreement = area_bonus_agreement;
        }

        public TeamBonusAgreementBean getTeam_bonus_agreement() {
            return team_bonus_agreement;
        }

        public void setTeam_bonus_agreement(TeamBonusAgreementBean team_bonus_agreement) {
            this.team_bonus_agreement = team_bonus_agreement;
        }

        public GlobalBonusBean getGlobal_bonus() {
            return global_bonus;
        }

        public void setGlobal_bonus(GlobalBonusBean global_bonus) {
            this.global_bonus = global_bonus;
        }

        public AreaBonusBean getArea_bonus() {
            return area_bonus;
        }

        public void setArea_bonus(AreaBonusBean area_bonus) {
            this.area_bonus = area_bonus;
        }

        public TeamBonusBean getTeam_bonus() {
            return team_bonus;
        }

        public void setTeam_bonus(TeamBonusBean team_bonus) {
            this.team_bonus = team_bonus;
        }

        public Object getGlobal_account_bonus() {
            return global_account_bonus;
        }

        public void setGlobal_account_bonus(Object global_account_bonus) {
            this.global_account_bonus = global_account_bonus;
        }

        public Object getArea_account_bonus() {
            return area_account_bonus;
        }

        public void setArea_account_bonus(Object area_account_bonus) {
            this.area_account_bonus = area_account_bonus;
        }

        public Object getTeam_account_bonus() {
            return team_account_bonus;
        }

        public void setTeam_account_bonus(Object team_account_bonus) {
            this.team_account_bonus = team_account_bonus;
        }

        public int getIs_team_agent() {
            return is_team_agent;
        }

        public void setIs_team_agent(int is_team_agent) {
            this.is_team_agent = is_team_agent;
        }

        public int getIs_area_agent() {
            return is_area_agent;
        }

        public void setIs_area_agent(int is_area_agent) {
            this.is_area_agent = is_area_agent;
        }

        public int getIs_global_agent() {
            return is_global_agent;
        }

        public void setIs_global_agent(int is_global_agent) {
            this.is_global_agent = is_global_agent;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        /**
         * customform is held as Object so any JSON shape parses without error; the getter below
         * converts it only on request.
         */
        public static class GlobalBonusAgreementBean extends BaseBean {

            private String content;
            private Object customform;
            private String logo;
            private String website_id;

            public String getWebsite_id() {
                return website_id;
            }

            public void setWebsite_id(String website_id) {
                this.website_id = website_id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            // The form is only parsed when the server sent a JSON array; otherwise null.
            public List<DistributorApplyShowBean.DataBean.CustomFormBean> getCustomform() {
                // Round-trips through JSON: toJson turns the parsed maps back into text, and
                // fromJson rebuilds them as CustomFormBean objects. Each call therefore returns a
                // new list, and edits to it are not kept. For example, an array of two objects
                // yields a two-element list, [] yields an empty list, and a string or object value
                // yields null.
                if(customform instanceof ArrayList){
                    String json =new Gson().toJson(customform);
                    // The anonymous TypeToken subclass keeps the List<CustomFormBean> element
                    // type, which would otherwise be lost at runtime, so Gson builds beans rather
                    // than maps.
                    Type listType = new TypeToken<List<DistributorApplyShowBean.DataBean.CustomFormBean>>(){}.getType();
                    return new Gson().fromJson(json,listType);
                }
                return null;
            }

            /**
             * Stores the typed list in the Object field. The getter returns it only if it is an
             * ArrayList, so a list from Arrays.asList or Collections.emptyList reads back as null.
             */
            public void setCustomform(List<DistributorApplyShowBean.DataBean.CustomFormBean> customform) {
                this.customform = customform;
            }

            /**
             * Declares no members, so an instance of it carries no data.
             */
            public static class CustomformBean {
            }
        }

        /**
         * Unlike the global and team blocks, this one exposes customform untyped, and no
         * conversion happens here.
         */
        public static class AreaBonusAgreementBean extends BaseBean {

            private String content;
            private Object customform;
            private String logo;
            private String website_id;

            public String getWebsite_id() {
                return website_id;
            }

            public void setWebsite_id(String website_id) {
                this.website_id = website_id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns whatever was parsed or set, such as a list of maps for a JSON array, so
             * callers must check the type and convert it themselves.
             */
            public Object getCustomform() {
                return customform;
            }

            /**
             * Accepts any object, so a later getCustomform returns exactly this value.
             */
            public void setCustomform(Object customform) {
                this.customform = customform;
            }

            public static class CustomformBeanX {
            }
        }

        /**
         * Same shape as the global agreement block, including the JSON round-trip in
         * getCustomform.
         */
        public static class TeamBonusAgreementBean extends BaseBean {

            private String content;
            private Object customform;
            private String logo;
            private String website_id;

            public String getWebsite_id() {
                return website_id;
            }

            public void setWebsite_id(String website_id) {
                this.website_id = website_id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            // The form is only parsed when the server sent a JSON array; otherwise null.
            public List<DistributorApplyShowBean.DataBean.CustomFormBean> getCustomform() {
                // As in the global block, an array becomes a new typed list on every call, and
                // anything else becomes null.
                if(customform instanceof ArrayList){
                    String json =new Gson().toJson(customform);
                    Type listType = new TypeToken<List<DistributorApplyShowBean.DataBean.CustomFormBean>>(){}.getType();
                    return new Gson().fromJson(json,listType);
                }
                return null;
            }

            /**
             * Same rule as the global setter: only an ArrayList passed here gets past the
             * instanceof check in the getter.
             */
            public void setCustomform(List<DistributorApplyShowBean.DataBean.CustomFormBean> customform) {
                this.customform = customform;
            }

            public static class CustomformBeanXX {
            }
        }

        /**
         * Apart from is_use, every value here is a string, including the money and count fields,
         * so callers must parse them before doing arithmetic.
         */
        public static class GlobalBonusBean extends BaseBean {

            private String goods_id;
            /**
             * Gson reads a JSON number into these string fields too, so 3 and "3" both arrive as
             * "3", while 3.0 arrives as "3.0".
             */
            private String number;
            private String one_number;
            private String globalagent_conditions;
            private String order_money;
            /**
             * globalagent_condition and globalagent_conditions are separate keys that differ only
             * by the trailing s, each with its own accessor pair.
             */
            private String globalagent_condition;
            private String two_number;
            private String three_number;
            private String pay_money;
            private String globalagent_check;
            private String globalagent_grade;
            /**
             * The only int in this block; it reads 0 when the key is missing.
             */
            private int is_use;
            private String website_id;

            public String getWebsite_id() {
                return website_id;
            }

            public void setWebsite_id(String website_id) {
                this.website_id = website_id;
            }

            public String getGlobalagent_condition() {
                return globalagent_condition;
            }

            public void setGlobalagent_condition(String globalagent_condition) {
                this.globalagent_condition = globalagent_condition;
            }

            public String getGlobalagent_conditions() {
                return globalagent_conditions;
            }

            public void setGlobalagent_conditions(String globalagent_conditions) {
                this.globalagent_conditions = globalagent_conditions;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getOne_number() {
                return one_number;
            }

            public void setOne_number(String one_number) {
                this.one_number = one_number;
            }

            public String getTwo_number() {
                return two_number;
            }

            public void setTwo_number(String two_number) {
                this.two_number = two_number;
            }

            public String getThree_number() {
                return three_number;
            }

            public void setThree_number(String three_number) {
                this.three_number = three_number;
            }

            public String getOrder_money() {
                return order_money;
            }

            public void setOrder_money(String order_money) {
                this.order_money = order_money;
            }

            public String getGlobalagent_check() {
                return globalagent_check;
            }

            public void setGlobalagent_check(String globalagent_check) {
                this.globalagent_check = globalagent_check;
            }

            public String getGlobalagent_grade() {
                return globalagent_grade;
            }

            public void setGlobalagent_grade(String globalagent_grade) {
                this.globalagent_grade = globalagent_grade;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public int getIs_use() {
                return is_use;
            }

            public void setIs_use(int is_use) {
                this.is_use = is_use;
            }
        }

        /**
         * Five strings plus is_use; status, check and grade are stored as strings with no
         * validation.
         */
        public static class AreaBonusBean extends BaseBean {

            private String areaagent_status;
            private String areaagent_check;
            private String areaagent_grade;
            /**
             * Reads 0 when the key is missing.
             */
            private int is_use;
            private String purchase_type;
            private String website_id;

            public String getWebsite_id() {
                return website_id;
            }

            public void setWebsite_id(String website_id) {
                this.website_id = website_id;
            }

            public String getPurchase_type() {
                return purchase_type;
            }

            public void setPurchase_type(String purchase_type) {
                this.purchase_type = purchase_type;
            }

            public String getAreaagent_status() {
                return areaagent_status;
            }

            public void setAreaagent_status(String areaagent_status) {
                this.areaagent_status = areaagent_status;
            }

            public String getAreaagent_check() {
                return areaagent_check;
            }

            public void setAreaagent_check(String areaagent_check) {
                this.areaagent_check = areaagent_check;
            }

            public String getAreaagent_grade() {
                return areaagent_grade;
            }

            public void setAreaagent_grade(String areaagent_grade) {
                this.areaagent_grade = areaagent_grade;
            }

            public int getIs_use() {
                return is_use;
            }

            public void setIs_use(int is_use) {
                this.is_use = is_use;
            }
        }

        /**
         * Mirrors the global bonus block with pay_money, the counts, order_money, check, grade and
         * goods_id, and adds purchase_type and gradation_status. All are strings except is_use.
         */
        public static class TeamBonusBean extends BaseBean {
            /**
             * teamagent_condition and teamagent_conditions are distinct keys, as in the global
             * block.
             */
            private String teamagent_condition;
            private String teamagent_conditions;
            private String website_id;

            public String getWebsite_id() {
                return website_id;
            }

            public void setWebsite_id(String website_id) {
                this.website_id = website_id;
            }

            public String getTeamagent_condition() {
                return teamagent_condition;
            }

            public void setTeamagent_condition(String teamagent_condition) {
                this.teamagent_condition = teamagent_condition;
            }

            public String getTeamagent_conditions() {
                return teamagent_conditions;
            }

            public void setTeamagent_conditions(String teamagent_conditions) {
                this.teamagent_conditions = teamagent_conditions;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            /**
             * Declared below its accessors; Gson maps fields by name, so their order in the class
             * does not matter.
             */
            private String pay_money;

            private String number;
            private String one_number;
            private String order_money;
            private String two_number;
            private String three_number;

            private String teamagent_check;
            private String teamagent_grade;
            private String goods_id;
            private String purchase_type;
            private String gradation_status;
            /**
             * The only int in this class; it reads 0 when the key is missing.
             */
            private int is_use;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getOne_number() {
                return one_number;
            }

            public void setOne_number(String one_number) {
                this.one_number = one_number;
            }

            public String getTwo_number() {
                return two_number;
            }

            public void setTwo_number(String two_number) {
                this.two_number = two_number;
            }

            public String getThree_number() {
                return three_number;
            }

            public void setThree_number(String three_number) {
                this.three_number = three_number;
            }

            public String getOrder_money() {
                return order_money;
            }

            public void setOrder_money(String order_money) {
                this.order_money = order_money;
            }

            public String getTeamagent_check() {
                return teamagent_check;
            }

            public void setTeamagent_check(String teamagent_check) {
                this.teamagent_check = teamagent_check;
            }

            public String getTeamagent_grade() {
                return teamagent_grade;
            }

            public void setTeamagent_grade(String teamagent_grade) {
                this.teamagent_grade = teamagent_grade;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getPurchase_type() {
                return purchase_type;
            }

            public void setPurchase_type(String purchase_type) {
                this.purchase_type = purchase_type;
            }

            public String getGradation_status() {
                return gradation_status;
            }

            public void setGradation_status(String gradation_status) {
                this.gradation_status = gradation_status;
            }

            public int getIs_use() {
                return is_use;
            }

            public void setIs_use(int is_use) {
                this.is_use = is_use;
            }
        }
    }
}
