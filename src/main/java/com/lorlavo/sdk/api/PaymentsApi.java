/*
 * Wraps the payments endpoints: reading the account, checking coupons, listing charge logs, and
 * saving card and holder changes. Each request method builds a secured request inside an ApiCall
 * passed to apiCall, switches on the status code, and turns the body into a model or an error
 * result. Status codes a method doesn't handle go to handleBadRequest. getAccount marks an invalid
 * card or holder as editable, and updateAccount then sends only the editable parts, card first,
 * through the two private methods. checkCoupon changes the PaymentInfo it is given in place and
 * returns that same object.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.api.results.forms.PaymentHolderFormError;
import com.lorlavo.sdk.api.results.forms.StripeCardFormError;
import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.Response;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.SimpleError;
import com.lorlavo.sdk.models.Account;
import com.lorlavo.sdk.models.ApiError;
import com.lorlavo.sdk.models.ChargeLog;
import com.lorlavo.sdk.models.InvoiceHolder;
import com.lorlavo.sdk.models.MoneyAmount;
import com.lorlavo.sdk.models.PaymentInfo;
import com.lorlavo.sdk.models.PaymentLog;

import java.util.HashMap;
import java.util.Map;

public class PaymentsApi extends BaseApi {

    /**
     * All payment paths build on this one, so PAYMENTS must be set before the constants that
     * concat onto it. That holds because static fields are initialised in declaration order.
     */
    private static final String PAYMENTS       = ApiConfiguration.ENDPOINT.concat("payments");
    private static final String ACCOUNT        = PAYMENTS.concat("/account");
    private static final String COUPONS_CHECK  = PAYMENTS.concat("/coupons/check");
    private static final String CARDS          = PAYMENTS.concat("/cards");
    private static final String HOLDER         = PAYMENTS.concat("/holder");
    private static final String LOGS           = PAYMENTS.concat("/logs");

    public Result getAccount() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(ACCOUNT).get().build();
                Response   response = executeRequest(request);

                if (response.getStatusCode() != 200) {
                    return handleBadRequest(response);
                }

                Account account = getGson().fromJson(response.getBytes(), Account.class);

                // An invalid card or holder is flagged editable so that updateAccount will send
                // it; valid ones stay not editable and are skipped there.
                if (!account.getCard().isValid()) {
                    account.getCard().setEditable(true);
                }

                if (!account.getHolder().isValid()) {
                    account.getHolder().setEditable(true);
                }

                return account;
            }
        });
    }

    /**
     * The result is the given PaymentInfo, changed in place, for 204, 200 and 400. A rejected
     * coupon is told apart by its coupon error being set, not by the result type.
     */
    public Result checkCoupon(final PaymentInfo paymentInfo, final String coupon) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(COUPONS_CHECK).post()
                    .bodyParam("coupon", coupon)
                    .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    // 204 has an empty body, so the coupon is accepted with no amount to take off
                    // the total. It is still kept, so it shows as applied and goes with the charge.
                    // It replaces any coupon kept before, whose discount goes back on the total.
                    case 204: {
                        MoneyAmount amount = new MoneyAmount();
                        amount.setCouponCode(coupon);
                        // The new amount takes the currency and symbol of the total, so it matches
                        // the total even though the server sent no body.
                        amount.setCurrency(paymentInfo.getTotal().getCurrency());
                        amount.setCurrencySymbol(paymentInfo.getTotal().getCurrencySymbol());
                        paymentInfo.setCouponError(null);
                        if (paymentInfo.getCoupon() != null) paymentInfo.getTotal().setAmount(paymentInfo.getTotal().getAmount() + paymentInfo.getCoupon().getAmount());
                        paymentInfo.setCoupon(amount);
                        return paymentInfo;
                    }

                    // The body of a 200 is parsed as a MoneyAmount.
                    case 200: {
                        MoneyAmount amount = getGson().fromJson(response.getBytes(), MoneyAmount.class);
                        amount.setCouponCode(coupon);
                        paymentInfo.setCouponError(null);
                        MoneyAmount previous = paymentInfo.getCoupon();
                        paymentInfo.setCoupon(amount);

                        // The discount of the coupon kept before goes back on the total, and this
                        // coupon's comes off, so a second check takes off only one discount. For
                        // example, a total of 1000 with a coupon of 300 becomes 700, and stays 700
                        // when the same coupon is checked again.
                        MoneyAmount total = paymentInfo.getTotal();
                        total.setAmount(total.getAmount() + (previous == null ? 0 : previous.getAmount()) - amount.getAmount());

                        // The total never goes below zero: a total of 200 with a coupon of 300
                        // gives 200 + 0 - 300 = -100, which is then set to 0.
                        if (total.getAmount() < 0) {
                            total.setAmount(0);
                        }

                        return paymentInfo;
                    }

                    case 400: {
                        // A 400 carries an ApiError whose message is kept as the coupon error; the
                        // coupon and total kept before stay as they were.
                        ApiError error = getGson().fromJson(response.getBytes(), ApiError.class);
                        paymentInfo.setCouponError(error.getMessage());
                        return paymentInfo;
                    }

                    default: {
                        return handleBadRequest(response);
                    }
                }
            }
        });
    }

    /**
     * Saves a card from a Stripe token. Success is a BooleanValue of true, which is what
     * updateAccount tests for; a 400 yields a StripeCardFormError built from the parsed form
     * errors.
     */
    private Result createCreditCard(final String stripeToken) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(CARDS).post()
                    .bodyParam("token", stripeToken)
                    .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204: {
                        return new BooleanValue(true);
                    }

                    case 400: {
                        return StripeCardFormError.fromErrors(tryToParseFormErrors(response));
                    }

                    default: {
                        return handleBadRequest(response);
                    }
                }
            }
        });
    }

    /**
     * Sends the holder fields with a PUT, as one nested map under the body key holder. Success is
     * a BooleanValue of true, as updateAccount expects.
     */
    private Result updateHolder(final InvoiceHolder invoiceHolder) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                Map<String, Object> holder = new HashMap<>();
                holder.put("type",     invoiceHolder.getType());
                holder.put("name",     invoiceHolder.getName());
                holder.put("vat",      invoiceHolder.getVatCf());
                holder.put("address",  invoiceHolder.getAddress());
                holder.put("country",  invoiceHolder.getCountry());

                ApiRequest request = buildSecuredApi().url(HOLDER).put()
                    .bodyParam("holder", holder)
                    .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204: {
                        return new BooleanValue(true);
                    }

                    case 400: {
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();

                        // With no field errors there is nothing to place on the form, so a generic
                        // SimpleError is returned instead of an empty PaymentHolderFormError.
                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        }

                        PaymentHolderFormError holderFormError = new PaymentHolderFormError();

                        // Only the four main_ keys are mapped onto form fields, and any other key
                        // is dropped. For example, the errors main_vat and other give a form with
                        // only the VAT error set.
                        for (String name : errors.keySet()) {
                            switch (name) {
                                case "main_name":        holderFormError.getName().setError(errors.get(name));      break;
                                case "main_vat":         holderFormError.getVat().setError(errors.get(name));       break;
                                case "main_address":     holderFormError.getAddress().setError(errors.get(name));   break;
                                case "main_country":     holderFormError.getCountry().setError(errors.get(name));   break;
                            }
                        }

                        return holderFormError;
                    }

                    default: {
                        return handleBadRequest(response);
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of charge logs from the URL that paginateUrl builds. A 204 gives a
     * ChargeLog over an empty array, so callers get the same result type whether or not there are
     * logs.
     */
    public Result getPaymentsLogs(final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi().url(paginateUrl(LOGS, page)).get()
                    .build();

                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200: {
                        return getGson().fromJson(response.getBytes(), ChargeLog.class);
                    }

                    case 204: {
                        return new ChargeLog(new PaymentLog[0]);
                    }

                    default: {
                        return handleBadRequest(response);
                    }
                }
            }
        });
    }

    /**
     * Runs the card save and then the holder save, each only when its part is flagged editable,
     * and returns the first result that isn't a BooleanValue. A holder error that follows a card
     * save leaves the card already stored on the server. With neither part editable, no request is
     * made and true is returned.
     */
    public Result updateAccount(Account account) {
        if (account.getCard().isEditable()) {
            Result cardResult = createCreditCard(account.getCard().getStripeToken());

            if (!(cardResult instanceof BooleanValue)) {
                return cardResult;
            }
        }

        if (account.getHolder().isEditable()) {
            Result holderResult = updateHolder(account.getHolder());

            if (!(holderResult instanceof BooleanValue)) {
                return holderResult;
            }
        }

        return new BooleanValue(true);
    }

}
