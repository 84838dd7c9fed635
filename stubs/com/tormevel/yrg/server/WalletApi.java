/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Wallet, profit, withdraw, bank. Seed: "achievements" (a member's commission per
 * order: is_pay 1 pending, 2 settled; is_team 1 for a team member's order), "balance_records"
 * (type_flag 1 expense, 2 income, as the balance list shows them), "balance_record_types", "withdrawals", "bank_cards". A record
 * with "days_ago" instead of "created_at" is dated that many days before the server started.
 * Every amount is summed from these records; a withdrawal takes its amount off the member's
 * balance_partner (reward_type 2: balance) and becomes a withdraw record and a balance record.
 */
final class WalletApi extends ApiArea {

    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    private static final int PAGE = 10;
    /** the balance record type a withdrawal is booked under */
    private static final int TYPE_WITHDRAW = 3;
    /** the balance record type a transfer of profit to the balance is booked under */
    private static final int TYPE_TRANSFER = 4;
    private static final BigDecimal CASH_MIN = new BigDecimal("1.00");

    WalletApi(BackendState state) {
        super(state);
        for (String name : new String[]{"achievements", "balance_records", "withdrawals"}) {
            dateByDaysAgo(state.list(name));
        }
    }

    /** Gives each record with "days_ago" and no "created_at" its date: that many days ago, at 10:00. */
    static void dateByDaysAgo(JSONArray records) {
        for (Object item : records) {
            final JSONObject record = (JSONObject) item;
            if (!record.containsKey("created_at") && record.containsKey("days_ago")) {
                final Calendar day = today();
                day.add(Calendar.DAY_OF_MONTH, -record.getIntValue("days_ago"));
                day.set(Calendar.HOUR_OF_DAY, 10);
                day.set(Calendar.MINUTE, 0);
                day.set(Calendar.SECOND, 0);
                record.put("created_at", BackendState.format(day.getTimeInMillis()));
            }
        }
    }

    @Override
    void register(Routes routes) {
        routes.get("v1/member-withdraw/display", Routes.Access.MEMBER, this::display);
        routes.get("v2/member-profit/index", Routes.Access.MEMBER, this::profitIndex);
        routes.get("v2/member-profit/list", Routes.Access.MEMBER, this::profitList);
        routes.get("v1/member/balance-record-types", Routes.Access.MEMBER, r -> state.list("balance_record_types"));
        routes.get("v1/member/balance-record-v2", Routes.Access.MEMBER, this::balanceRecords);
        routes.get("v1/member-withdraw/before-request", Routes.Access.MEMBER, this::beforeRequest);
        routes.any("v1/member/withdraw-requestnew", Routes.Access.MEMBER, this::withdraw);
        routes.any("v1/member/transfer-wallet", Routes.Access.MEMBER, this::transferToWallet);
        routes.get("v1/member/withdraw-record", Routes.Access.MEMBER, this::withdrawRecords);
        routes.get("v1/pay/check-member", Routes.Access.MEMBER, this::checkMember);
        routes.get("v1/pay/bank-list", Routes.Access.MEMBER, this::bankList);
        routes.any("v1/pay/bank-card-bind", Routes.Access.MEMBER, this::bankBind);
        routes.any("v1/pay/bank-confirm", Routes.Access.MEMBER, this::bankConfirm);
        routes.any("v1/pay/bank-card-unbind", Routes.Access.MEMBER, this::bankUnbind);
        routes.any("v1/pay/bank-unbind-confirm", Routes.Access.MEMBER, this::bankUnbindConfirm);
    }

    // ---- profit home, balance and its records

    private Object display(ApiRequest request) {
        final JSONObject data = obj();
        data.put("is_agent", request.member.getIntValue("is_agent"));
        return data;
    }

    private Object profitIndex(ApiRequest request) {
        final JSONObject member = request.member;
        BigDecimal cashed = BigDecimal.ZERO;
        for (JSONObject withdrawal : withdrawalsOf(member)) {
            cashed = cashed.add(withdrawal.getBigDecimal("money"));
        }
        BigDecimal freeze = BigDecimal.ZERO;
        for (Object item : state.list("achievements")) {
            final JSONObject record = (JSONObject) item;
            if (record.getLongValue("member_id") == member.getLongValue("id") && record.getIntValue("is_pay") != 2) {
                freeze = freeze.add(record.getBigDecimal("yongjin_money"));
            }
        }
        final JSONObject data = obj();
        data.put("ali_money", MineApi.money(member, "balance_partner"));
        data.put("balance", MineApi.money(member, "balance_partner"));
        data.put("cash_success_total", cashed.setScale(2, RoundingMode.HALF_UP));
        data.put("cash_success_total_desc", "累计提现 ¥" + cashed.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.put("freeze", freeze.setScale(2, RoundingMode.HALF_UP));
        data.put("is_agent", member.getIntValue("is_agent"));
        data.put("last_cash_notice", "");
        data.put("need_real_name_auth", member.getIntValue("need_real_name_auth"));
        data.put("wx_money", MineApi.money(member, "balance_partner"));
        return data;
    }

    /** Balance records as the profit list shows them: expend_type 1 income, 2 expense, else all. */
    private Object profitList(ApiRequest request) throws ApiException {
        final int expendType = request.integer("expend_type", 0);
        final long cursor = request.number("id", 0);
        final long size = request.number("pageSize", PAGE);
        final JSONArray list = new JSONArray();
        long last = 0;
        for (JSONObject record : balanceRecordsOf(request.member, -1, request.string("start_time"), request.string("end_time"))) {
            if ((expendType == 1 && record.getIntValue("type_flag") != 2) || (expendType == 2 && record.getIntValue("type_flag") != 1)) {
                continue;
            }
            if (cursor != 0 && record.getLongValue("id") >= cursor) {
                continue;
            }
            if (list.size() == size) {
                break;
            }
            final JSONObject item = obj();
            item.put("balance", record.get("balance"));
            item.put("created_at", record.getString("created_at"));
            item.put("goods_thumb", "");
            item.put("goods_title", record.getString("goods_name"));
            item.put("money", amount(record).toPlainString());
            item.put("order_no", record.getString("order_no"));
            item.put("order_type_name", typeName(record.getIntValue("type_id")));
            item.put("pay_channel", "");
            item.put("platform_type", "");
            item.put("remark", record.getString("remark"));
            item.put("target_id", record.getLongValue("id"));
            item.put("tax_fee", "0.00");
            item.put("type_name", typeName(record.getIntValue("type_id")));
            item.put("type_style", record.getIntValue("type_flag") == 1 ? "-" : "+");
            list.add(item);
            last = record.getLongValue("id");
        }
        final JSONObject data = obj();
        data.put("end_time", request.string("end_time"));
        data.put("id", last);
        data.put("list", list);
        data.put("start_time", request.string("start_time"));
        return data;
    }

    /** date is "yyyy-MM-dd~yyyy-MM-dd"; type -1 for all types; count is the whole filtered count. */
    private Object balanceRecords(ApiRequest request) throws ApiException {
        final String[] days = request.string("date").split("~", 2);
        final List<JSONObject> records = balanceRecordsOf(request.member, request.integer("type", -1),
                days[0], days.length > 1 ? days[1] : "");
        final long cursor = request.number("id", 0);
        final JSONArray items = new JSONArray();
        long last = 0;
        for (JSONObject record : records) {
            if (cursor != 0 && record.getLongValue("id") >= cursor) {
                continue;
            }
            if (items.size() == PAGE) {
                break;
            }
            final JSONObject item = pick(record, "created_at", "goods_name", "id", "order_no", "remark", "type_flag", "type_id");
            item.put("money", amount(record));
            item.put("type_name", typeName(record.getIntValue("type_id")));
            items.add(item);
            last = record.getLongValue("id");
        }
        final JSONObject data = obj();
        data.put("count", records.size());
        data.put("id", last);
        data.put("items", items);
        return data;
    }

    private List<JSONObject> balanceRecordsOf(JSONObject member, int type, String start, String end) {
        final List<JSONObject> result = new ArrayList<>();
        for (Object item : state.list("balance_records")) {
            final JSONObject record = (JSONObject) item;
            if (record.getLongValue("member_id") == member.getLongValue("id") && (type == -1 || record.getIntValue("type_id") == type)
                    && inRange(record, start, end)) {
                result.add(record);
            }
        }
        result.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return result;
    }

    private static BigDecimal amount(JSONObject record) {
        return record.getBigDecimal("money").setScale(2, RoundingMode.HALF_UP);
    }

    private String typeName(int typeId) {
        for (Object item : state.list("balance_record_types")) {
            if (((JSONObject) item).getIntValue("id") == typeId) {
                return ((JSONObject) item).getString("name");
            }
        }
        return "";
    }

    // ---- withdraw

    private Object beforeRequest(ApiRequest request) throws ApiException {
        final JSONObject member = request.member;
        final JSONObject data = obj();
        data.put("balance", MineApi.money(member, balanceKey(request)));
        // the profit (reward_type 1) may also go to the wallet balance
        data.put("open_withdraw_to_wallet", "1".equals(request.string("reward_type")) ? 1 : 0);
        data.put("cash_min_amount", CASH_MIN);
        data.put("is_agent", member.getIntValue("is_agent"));
        data.put("is_open_tax", 0);
        data.put("min_tax_fee", BigDecimal.ZERO.setScale(2));
        data.put("tax_rate", "0");
        data.put("service_rate", "0");
        data.put("agent_info", obj());
        final JSONObject last = obj();
        final List<JSONObject> withdrawals = withdrawalsOf(member);
        if (!withdrawals.isEmpty()) {
            final JSONObject newest = withdrawals.get(0);
            last.put("pay_type", newest.getString("pay_type"));
            last.put("open_name", newest.getString("open_name"));
            last.put("real_name", newest.getString("real_name"));
        }
        data.put("last_cash_info", last);
        final JSONArray conf = new JSONArray();
        conf.add(cashConf(3, "wechat", "微信"));
        conf.add(cashConf(2, "alipay", "支付宝"));
        conf.add(cashConf(1, "bank", "银行卡"));
        data.put("cash_conf", conf);
        return data;
    }

    private static JSONObject cashConf(int id, String code, String label) {
        final JSONObject conf = obj();
        conf.put("id", id);
        conf.put("code", code);
        conf.put("label", label);
        conf.put("act_desc", "");
        return conf;
    }

    /** reward_type 1 withdraws the withdrawable profit, anything else (the balance page's 0) the balance. */
    private static String balanceKey(ApiRequest request) {
        return "1".equals(request.string("reward_type")) ? "balance_partner" : "balance";
    }

    /** The amount asked: positive, at least the minimum, within what the reward_type's money holds. */
    private static BigDecimal amount(ApiRequest request, JSONObject member) throws ApiException {
        final BigDecimal amount;
        try {
            amount = new BigDecimal(request.required("amount")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.PARAMS, "提现金额不正确");
        }
        if (amount.signum() <= 0) {
            throw new ApiException(11001, "请输入提现金额");
        }
        if (amount.compareTo(CASH_MIN) < 0) {
            throw new ApiException(11002, "提现金额不能小于最小提现金额");
        }
        if (amount.compareTo(MineApi.money(member, balanceKey(request))) > 0) {
            throw new ApiException(11006, "提现金额不能大于可提现金额");
        }
        return amount;
    }

    /** type 1 bank (bank_id, or the card number typed as open_name), 2 Alipay (open_name), 3 WeChat. */
    private Object withdraw(ApiRequest request) throws ApiException {
        final JSONObject member = request.member;
        final BigDecimal amount = amount(request, member);
        final int type = request.integer("type", 3);
        final String realName = request.string("real_name").trim();
        if (realName.isEmpty()) {
            throw new ApiException(11003, "请输入账户姓名");
        }
        String openName = request.string("open_name");
        if (type == 2 && openName.isEmpty()) {
            throw new ApiException(11004, "请输入提现账号");
        }
        if (type == 1 && !request.string("bank_id").isEmpty()) {
            final JSONObject card = card(member, request.string("bank_id"));
            if (card == null) {
                throw new ApiException(11005, "请选择银行卡");
            }
            openName = card.getString("card_no");
        }
        if (type == 1 && openName.isEmpty()) {
            throw new ApiException(11004, "请输入提现账号");
        }
        final String key = balanceKey(request);
        member.put(key, MineApi.money(member, key).subtract(amount));
        final String now = BackendState.now();
        final JSONArray withdrawals = state.list("withdrawals");
        final JSONObject withdrawal = obj();
        withdrawal.put("id", state.nextId(withdrawals));
        withdrawal.put("member_id", member.getLongValue("id"));
        withdrawal.put("pay_type", String.valueOf(type)); // the cash_conf id the withdraw page preselects by
        withdrawal.put("type_name", type == 1 ? "银行卡提现" : type == 2 ? "支付宝提现" : "微信提现");
        withdrawal.put("order_no", "TX" + now.replaceAll("\\D", "") + withdrawal.getLongValue("id"));
        withdrawal.put("money", amount);
        withdrawal.put("open_name", openName);
        withdrawal.put("real_name", realName);
        withdrawal.put("status_name", "审核中");
        withdrawal.put("remark", "提现到" + (openName.isEmpty() ? realName : openName));
        withdrawal.put("created_at", now);
        withdrawals.add(withdrawal);
        bookBalanceRecord(member, TYPE_WITHDRAW, 1, amount, member.getBigDecimal(key),
                withdrawal.getString("order_no"), withdrawal.getString("type_name"), now);
        final JSONObject data = obj();
        data.put("id", withdrawal.getLongValue("id"));
        data.put("balance", member.getBigDecimal(key));
        return data;
    }

    /** Moves an amount of the withdrawable profit (reward_type 1) to the wallet balance, booked as income. */
    private Object transferToWallet(ApiRequest request) throws ApiException {
        final JSONObject member = request.member;
        if (!"1".equals(request.string("reward_type"))) {
            throw new ApiException(11007, "只有收益可以转出到余额");
        }
        final BigDecimal amount = amount(request, member);
        member.put("balance_partner", MineApi.money(member, "balance_partner").subtract(amount));
        member.put("balance", MineApi.money(member, "balance").add(amount));
        bookBalanceRecord(member, TYPE_TRANSFER, 2, amount, member.getBigDecimal("balance"),
                "", typeName(TYPE_TRANSFER), BackendState.now());
        final JSONObject data = obj();
        data.put("balance", member.getBigDecimal("balance"));
        return data;
    }

    /** Books a change of the member's money as a balance record (type_flag 1 expense, 2 income). */
    private void bookBalanceRecord(JSONObject member, int typeId, int typeFlag, BigDecimal amount,
                                   BigDecimal balance, String orderNo, String remark, String createdAt) {
        final JSONArray records = state.list("balance_records");
        final JSONObject record = obj();
        record.put("id", state.nextId(records));
        record.put("member_id", member.getLongValue("id"));
        record.put("type_id", typeId);
        record.put("type_flag", typeFlag);
        record.put("money", amount);
        record.put("balance", balance);
        record.put("order_no", orderNo);
        record.put("remark", remark);
        record.put("goods_name", "");
        record.put("created_at", createdAt);
        records.add(record);
    }

    private List<JSONObject> withdrawalsOf(JSONObject member) {
        final List<JSONObject> result = new ArrayList<>();
        for (Object item : state.list("withdrawals")) {
            final JSONObject withdrawal = (JSONObject) item;
            if (withdrawal.getLongValue("member_id") == member.getLongValue("id")) {
                result.add(withdrawal);
            }
        }
        result.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return result;
    }

    private Object withdrawRecords(ApiRequest request) throws ApiException {
        final long cursor = request.number("id", 0);
        final long size = request.number("pageSize", PAGE);
        final JSONArray list = new JSONArray();
        long last = 0;
        for (JSONObject withdrawal : withdrawalsOf(request.member)) {
            if (!inRange(withdrawal, request.string("start_time"), request.string("end_time"))
                    || (cursor != 0 && withdrawal.getLongValue("id") >= cursor)) {
                continue;
            }
            if (list.size() == size) {
                break;
            }
            final JSONObject item = pick(withdrawal, "id", "type_name", "order_no", "created_at", "status_name", "remark");
            item.put("money", withdrawal.getBigDecimal("money").setScale(2, RoundingMode.HALF_UP).toPlainString());
            list.add(item);
            last = withdrawal.getLongValue("id");
        }
        final JSONObject data = obj();
        data.put("id", String.valueOf(last));
        data.put("list", list);
        return data;
    }

    // ---- bank cards

    private List<JSONObject> cardsOf(JSONObject member) {
        final List<JSONObject> result = new ArrayList<>();
        for (Object item : state.list("bank_cards")) {
            final JSONObject card = (JSONObject) item;
            if (card.getLongValue("member_id") == member.getLongValue("id") && card.getIntValue("status") == 1) {
                result.add(card);
            }
        }
        return result;
    }

    private JSONObject card(JSONObject member, String cardId) {
        for (JSONObject card : cardsOf(member)) {
            if (card.getString("card_id").equals(cardId)) {
                return card;
            }
        }
        return null;
    }

    private Object checkMember(ApiRequest request) {
        final JSONObject data = obj();
        data.put("is_has", cardsOf(request.member).isEmpty() ? 0 : 1);
        return data;
    }

    private Object bankList(ApiRequest request) {
        final JSONArray list = new JSONArray();
        for (JSONObject card : cardsOf(request.member)) {
            final JSONObject item = pick(card, "bank_name", "card_id", "logo", "type");
            final String number = card.getString("card_no");
            item.put("card_no", "**** **** **** " + number.substring(Math.max(0, number.length() - 4)));
            list.add(item);
        }
        return list;
    }

    /** Starts binding: the card waits (status 0) for the SMS code sent to the phone. */
    private Object bankBind(ApiRequest request) throws ApiException {
        final String realName = request.required("real_name");
        final String cardNo = request.required("card_no").replace(" ", "");
        final String phone = request.required("phone");
        if (!cardNo.matches("\\d{12,19}")) {
            throw new ApiException(11020, "银行卡号不正确");
        }
        final JSONArray cards = state.list("bank_cards");
        for (Object item : cards) {
            final JSONObject card = (JSONObject) item;
            if (card.getString("card_no").equals(cardNo) && card.getIntValue("status") == 1) {
                throw new ApiException(11021, "该银行卡已绑定");
            }
        }
        final JSONObject card = obj();
        final long id = state.nextId(cards);
        card.put("id", id);
        card.put("card_id", String.valueOf(id));
        card.put("member_id", request.member.getLongValue("id"));
        card.put("real_name", realName);
        card.put("card_no", cardNo);
        card.put("phone", phone);
        card.put("bank_name", "银行卡");
        card.put("logo", "");
        card.put("type", 1);
        card.put("status", 0);
        cards.add(card);
        state.sendSms(phone, SignApi.SMS_RESET);
        final JSONObject data = obj();
        data.put("card_id", card.getString("card_id"));
        return data;
    }

    private Object bankConfirm(ApiRequest request) throws ApiException {
        final String cardNo = request.required("card_no").replace(" ", "");
        final String phone = request.required("phone");
        final String code = request.required("code");
        JSONObject pending = null;
        for (Object item : state.list("bank_cards")) {
            final JSONObject card = (JSONObject) item;
            if (card.getLongValue("member_id") == request.member.getLongValue("id") && card.getIntValue("status") == 0
                    && card.getString("card_no").equals(cardNo) && card.getString("phone").equals(phone)) {
                pending = card;
            }
        }
        if (pending == null) {
            throw new ApiException(11022, "请先提交银行卡信息");
        }
        state.checkSms(phone, SignApi.SMS_RESET, code);
        pending.put("status", 1);
        final JSONObject data = obj();
        data.put("card_id", pending.getString("card_id"));
        return data;
    }

    private Object bankUnbind(ApiRequest request) throws ApiException {
        final JSONObject card = card(request.member, request.required("card_id"));
        if (card == null) {
            throw new ApiException(11023, "银行卡不存在");
        }
        state.sendSms(card.getString("phone"), SignApi.SMS_RESET);
        final JSONObject data = obj();
        data.put("card_id", card.getString("card_id"));
        return data;
    }

    private Object bankUnbindConfirm(ApiRequest request) throws ApiException {
        final JSONObject card = card(request.member, request.required("card_id"));
        if (card == null) {
            throw new ApiException(11023, "银行卡不存在");
        }
        state.checkSms(card.getString("phone"), SignApi.SMS_RESET, request.required("code"));
        card.put("status", 2);
        final JSONObject data = obj();
        data.put("card_id", card.getString("card_id"));
        return data;
    }

    // ---- dates

    /** created_at's day within [start, end] (yyyy-MM-dd, either may be empty). */
    static boolean inRange(JSONObject record, String start, String end) {
        final String created = record.getString("created_at");
        final String day = created == null || created.length() < 10 ? "" : created.substring(0, 10);
        return (start.isEmpty() || day.compareTo(start.trim()) >= 0) && (end.isEmpty() || day.compareTo(end.trim()) <= 0);
    }

    static Calendar today() {
        return Calendar.getInstance(ZONE, Locale.ROOT);
    }

    static String day(Calendar calendar) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(ZONE);
        return format.format(calendar.getTime());
    }
}
