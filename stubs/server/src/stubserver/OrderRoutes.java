/*
 * Part of the stand-in backend (see StubServer): a hawker's daily order. The hawker's editions with
 * their copy limits, the prices of an order, the order's OTP and its reasons, and the order's
 * supplies and payment.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.text;

final class OrderRoutes {

    private static final Random RANDOM = new Random();
    /** The lists of depot/incressDecressReason, each the reasons table's rows of that kind. */
    private static final String[] REASON_KINDS = {"MASTEROTPREASON", "incressReason", "decressReason",
            "CiIncressReason", "absentReason", "NightOperationDelayReason"};
    /** The code a cashier may type when the hawker gets no OTP, together with a MASTEROTPREASON. */
    private static final String DEFAULT_OTP = "0000";

    private OrderRoutes() {
    }

    static void register(StubServer s) {
        // The hawker's editions (those he has base copies of) with the base of the day sent, the
        // limits around it, and what he took yesterday and on this week day last week. The hawker
        // becomes the depot's order in progress, which calculateRate (sent no hawker) prices for.
        // With a date (dateWiseEdtn) the order is for that day; an extra order (isAddExtra) may
        // add only what the hard upper limit leaves above the copies the hawker took that day.
        s.route("pricing/edtnCommInseCombineRate", r -> {
            JsonObject hawker = s.find("hawkers", "id", r.get("hawkerId"));
            JsonObject depot = s.find("depots", "id", r.get("depotId"));
            if (hawker == null || depot == null) return fail("Hawker not found");
            depot.addProperty("order_hawker_id", text(hawker, "id"));
            String day = r.get("day").toLowerCase();
            LocalDate today = LocalDate.parse(r.get("date") != null ? r.get("date") : StubServer.today());
            JsonArray data = new JsonArray();
            for (JsonObject b : s.where("baseCopies", "hawker_id", text(hawker, "id"))) {
                JsonObject edition = s.find("editions", "code", text(b, "edtn_code"));
                // the base of the day less the hawker's copy reductions on that date (ReductionRoutes)
                int base = Math.max(0, b.get(day).getAsInt()
                        - ReductionRoutes.reduced(s, text(hawker, "id"), text(b, "edtn_code"), today));
                int reason = base * edition.get("reason_limit_pct").getAsInt() / 100;
                int hard = base * edition.get("hard_limit_pct").getAsInt() / 100;
                Integer yesterday = copies(s, hawker, edition, today.minusDays(1));
                Integer lastWeek = copies(s, hawker, edition, today.minusWeeks(1));
                Integer taken = copies(s, hawker, edition, today);
                int upper = r.get("isAddExtra") == null ? base + hard
                        : Math.max(0, base + hard - (taken != null ? taken : 0));
                JsonObject row = new JsonObject();
                row.addProperty("DEPOT_ID", text(depot, "id"));
                row.addProperty("DEPOT_CODE", text(depot, "code"));
                row.addProperty("UNIT_ID", text(depot, "unit_id"));
                row.addProperty("EDITION_CODE", text(edition, "code"));
                row.addProperty("EDITION_NAME", text(edition, "name"));
                row.addProperty("PUBLICATION_CODE", text(edition, "publ_code"));
                row.addProperty("COVER_PRICE", text(edition, "cover_price"));
                row.addProperty("COMMISION_RATE", text(edition, "commission_rate"));
                row.addProperty("INSERTION_RATE", text(edition, "insertion_rate"));
                row.addProperty("ACTUALBASECOPY", String.valueOf(base));
                row.addProperty("BASECOPY", String.valueOf(base));
                row.addProperty("REASONLOWERCOPYLIMIT", String.valueOf(base - reason));
                row.addProperty("REASONUPPERCOPYLIMIT", String.valueOf(base + reason));
                row.addProperty("LOWERCOPYLIMIT", String.valueOf(base - hard));
                row.addProperty("UPPERCOPYLIMIT", String.valueOf(upper));
                row.addProperty("PREVDAYCOPIES", String.valueOf(yesterday != null ? yesterday : base));
                row.addProperty("WEEKDAYCOPIES", String.valueOf(lastWeek != null ? lastWeek : base));
                data.add(row);
            }
            return ok("Edition rates", data);
        });

        // Per edition sent: gross = copies x cover price, commission = copies x commission rate,
        // insertion = copies x insertion rate x the insertions the depot takes above the default
        // (depotInsertions: paid to the hawker for the inserts he places, as
        // EditCopyRateUpdateActivity lowers the final rate by it), net = gross - commission -
        // insertion. Exchange copies cost nothing. Editions with no copies and no exchange are left
        // out. COPYTYPE is the hawker's; TOTALMINAMOUNT is the least an MUR hawker pays now.
        s.route("pricing/calculateRate", r -> {
            JsonObject depot = s.find("depots", "id", r.get("depotId"));
            if (depot == null) return fail("Depot not found");
            List<String> codes = r.list("edtnCode");
            List<String> copies = r.list("noofCopies");
            List<String> exchange = r.list("noofExchange");
            if (codes.size() != copies.size()) return fail("Editions and copies do not match");
            JsonObject hawker = s.find("hawkers", "id", text(depot, "order_hawker_id"));
            String copyType = hawker != null ? text(hawker, "copy_type") : "1";
            BigDecimal total = BigDecimal.ZERO;
            JsonArray rows = new JsonArray();
            for (int i = 0; i < codes.size(); i++) {
                JsonObject edition = s.find("editions", "code", codes.get(i));
                if (edition == null) return fail("Edition not found: " + codes.get(i));
                int n = count(copies.get(i));
                int x = i < exchange.size() ? count(exchange.get(i)) : 0;
                if (n < 0 || x < 0) return fail("Invalid number of copies");
                if (n == 0 && x == 0) continue;
                BigDecimal gross = new BigDecimal(text(edition, "cover_price")).multiply(BigDecimal.valueOf(n));
                BigDecimal commission = new BigDecimal(text(edition, "commission_rate")).multiply(BigDecimal.valueOf(n));
                BigDecimal insertion = new BigDecimal(text(edition, "insertion_rate")).multiply(BigDecimal.valueOf(n))
                        .multiply(BigDecimal.valueOf(HawkerCopyRoutes.extraInsertions(s, text(depot, "id"), codes.get(i))));
                BigDecimal net = gross.subtract(commission).subtract(insertion);
                total = total.add(net);
                JsonObject row = new JsonObject();
                row.addProperty("EDITION_CODE", text(edition, "code"));
                row.addProperty("NOOFCOPIES", String.valueOf(n));
                row.addProperty("ExchangeCopy", String.valueOf(x));
                row.addProperty("COVER_PRICE", text(edition, "cover_price"));
                row.addProperty("COMMISION_RATE", text(edition, "commission_rate"));
                row.addProperty("INSERTION_RATE", text(edition, "insertion_rate"));
                row.addProperty("GROSSAMOUNT", money(gross));
                row.addProperty("NETAMOUNT", money(net));
                rows.add(row);
            }
            if (rows.isEmpty()) return fail("Please fill number of copies");
            BigDecimal min = "3".equals(copyType)
                    ? total.multiply(new BigDecimal(text(hawker, "min_receipt_pct"))).divide(BigDecimal.valueOf(100))
                    : total;
            JsonObject data = new JsonObject();
            data.addProperty("COPYTYPE", copyType);
            data.addProperty("DEPOT_ID", text(depot, "id"));
            data.addProperty("TOTALAMOUNT", money(total));
            data.addProperty("TOTALMINAMOUNT", money(min));
            data.add("EDTNROW", rows);
            return ok("Rate calculated", data);
        });

        s.route("depot/incressDecressReason", r -> {
            JsonObject data = new JsonObject();
            for (String kind : REASON_KINDS) {
                JsonArray list = new JsonArray();
                for (JsonObject reason : s.where("reasons", "kind", kind)) {
                    JsonObject item = reason.deepCopy();
                    item.remove("kind");
                    list.add(item);
                }
                data.add(kind, list);
            }
            return ok("Reasons", data);
        });

        // A 4-digit code for the hawker's mobile, kept in otps until it is matched.
        s.route("otp/generateOTP", r -> {
            JsonObject hawker = s.find("hawkers", "mobile", r.get("MOBILENO"));
            if (hawker == null) return fail("Mobile number not registered");
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            JsonObject otp = new JsonObject();
            otp.addProperty("date", StubServer.today());
            otp.addProperty("mobile", r.get("MOBILENO"));
            otp.addProperty("hawker_id", text(hawker, "id"));
            otp.addProperty("order_type", r.get("orderType"));
            otp.addProperty("code", code);
            otp.addProperty("status", "sent");
            s.insert("otps", otp);
            s.send(r.get("MOBILENO"), "Your order confirmation code is " + code);
            return ok("OTP sent", null);
        });

        // The code last sent to the mobile, or the default code with a MASTEROTPREASON picked.
        s.route("otp/otpmatch", r -> {
            JsonObject otp = null;
            for (JsonObject o : s.where("otps", "mobile", r.get("MOBILENO"))) {
                if ("sent".equals(text(o, "status"))) otp = o;
            }
            if (otp == null) return fail("No OTP sent to this mobile");
            String type;
            if (text(otp, "code").equals(r.get("OTP"))) {
                type = "SMS";
            } else if (DEFAULT_OTP.equals(r.get("OTP")) && isReason(s, r.get("strReasonId"), "MASTEROTPREASON")) {
                type = "DEFAULT";
                otp.addProperty("reason_id", r.get("strReasonId"));
            } else {
                return fail("Invalid OTP");
            }
            otp.addProperty("status", "verified");
            JsonObject data = new JsonObject();
            data.addProperty("otpStatus", "1");
            data.addProperty("otpType", type);
            return ok("OTP verified", data);
        });

        // The payment (one row) and its supplies (one row per edition, with the edition's reason
        // from REASON_LIST/EDITION_LIST). Credit (COPYTYPE 2) takes no money now; MUR (3) takes the
        // received amount in cash and leaves the rest as credit. With a DATE (dateWiseaddsupplyCopy)
        // they are that day's.
        s.route("user/addsupplyCopy", r -> {
            String date = r.get("DATE") != null ? r.get("DATE") : StubServer.today();
            JsonObject hawker = s.find("hawkers", "id", r.get("HAWKER_ID"));
            if (hawker == null) return fail("Hawker not found");
            List<String> codes = r.list("EDITION_CODE");
            Map<String, String> reasons = new HashMap<>();
            List<String> reasonEditions = r.list("EDITION_LIST");
            List<String> reasonIds = r.list("REASON_LIST");
            for (int i = 0; i < reasonEditions.size() && i < reasonIds.size(); i++) {
                reasons.put(reasonEditions.get(i), reasonIds.get(i));
            }
            String mode = r.get("COPYTYPE");
            BigDecimal total = new BigDecimal(r.get("TOTAL_AMOUNT"));
            BigDecimal cash = amount(r.get("CASH_AMOUNT"));
            BigDecimal coupon = amount(r.get("COUPON_AMOUNT"));
            BigDecimal wallet = amount(r.get("WALLET_AMOUNT"));
            if ("2".equals(mode)) {
                cash = coupon = wallet = BigDecimal.ZERO;
            } else if ("3".equals(mode)) {
                cash = amount(r.get("RECIVED_AMOUNT"));
                coupon = wallet = BigDecimal.ZERO;
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("date", date);
            payment.addProperty("depot_id", r.get("DEPOT_ID"));
            payment.addProperty("hawker_id", text(hawker, "id"));
            payment.addProperty("user_id", r.get("USER_ID"));
            payment.addProperty("order_type", r.get("orderType"));
            payment.addProperty("mode", mode);
            payment.addProperty("total", money(total));
            payment.addProperty("cash", money(cash));
            payment.addProperty("coupon", money(coupon));
            payment.addProperty("wallet", money(wallet));
            payment.addProperty("credit", money(total.subtract(cash).subtract(coupon).subtract(wallet)));
            s.insert("payments", payment);
            List<String> copies = r.list("NOOF_COPY");
            List<String> exchange = r.list("noofExchange");
            List<String> coverPrice = r.list("COPY_RATE");
            List<String> commissionRate = r.list("COMMISSION_RATE");
            List<String> insertionRate = r.list("INSERTION_RATE");
            List<String> gross = r.list("GROSS_AMOUNT");
            List<String> net = r.list("NET_AMOUNT");
            for (int i = 0; i < codes.size(); i++) {
                JsonObject supply = new JsonObject();
                supply.addProperty("date", date);
                supply.addProperty("depot_id", r.get("DEPOT_ID"));
                supply.addProperty("hawker_id", text(hawker, "id"));
                supply.addProperty("edtn_code", codes.get(i));
                supply.addProperty("copies", count(copies.get(i)));
                supply.addProperty("exchange", i < exchange.size() ? count(exchange.get(i)) : 0);
                supply.addProperty("cover_price", coverPrice.get(i));
                supply.addProperty("commission_rate", commissionRate.get(i));
                supply.addProperty("insertion_rate", insertionRate.get(i));
                supply.addProperty("gross_amount", gross.get(i));
                supply.addProperty("net_amount", net.get(i));
                supply.addProperty("copy_type", mode);
                supply.addProperty("order_type", r.get("orderType"));
                supply.addProperty("reason_id", reasons.get(codes.get(i)));
                supply.addProperty("otp_status", orNull(r.get("otpStatus")));
                supply.addProperty("otp_type", orNull(r.get("otpType")));
                supply.addProperty("payment_id", text(payment, "id"));
                supply.addProperty("user_id", r.get("USER_ID"));
                s.insert("supplies", supply);
            }
            return ok("Order saved successfully", null);
        });
    }

    /** The copies of an edition the hawker took on a date (his stored supplies), null when none. */
    static Integer copies(StubServer s, JsonObject hawker, JsonObject edition, LocalDate date) {
        Integer sum = null;
        for (JsonObject supply : s.where("supplies", "hawker_id", text(hawker, "id"))) {
            if (text(edition, "code").equals(text(supply, "edtn_code")) && date.toString().equals(text(supply, "date"))
                    && !supply.has("cancelled")) {
                sum = (sum == null ? 0 : sum) + supply.get("copies").getAsInt();
            }
        }
        return sum;
    }

    static boolean isReason(StubServer s, String id, String kind) {
        JsonObject reason = s.find("reasons", "id", id);
        return reason != null && kind.equals(text(reason, "kind"));
    }

    /** A count as the app sends it ("5", "05"), or -1 when it is none. */
    static int count(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static BigDecimal amount(String text) {
        return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The app sends the text "null" for an absent value. */
    private static String orNull(String value) {
        return "null".equals(value) ? null : value;
    }
}
