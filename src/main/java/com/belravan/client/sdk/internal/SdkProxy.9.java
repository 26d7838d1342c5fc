package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.job.JobActionType;
import com.belravan.client.sdk.dataobjects.job.JobCreateOffer;
import com.belravan.client.sdk.dataobjects.job.JobEntity;
import com.belravan.client.sdk.dataobjects.job.PaymentData;
import com.belravan.client.sdk.dataobjects.job.RequestPaymentData;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingPossibleTimes;
import com.belravan.client.sdk.dataobjects.offering.OfferingProfileItem;
import com.belravan.client.sdk.dataobjects.offering.RequestOffering;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.ListProfessionalsInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.PendingVendorRecommendationInfo;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.UserNotification;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.VendorWorkStatCreateInfo;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.UploadFilesProxy;
import com.belravan.client.sdk.internal.modules.chat.ContentDownloader;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class SdkProxy extends Proxy implements ISdkProxy {

    private ApiProxy apiProxy;
    private UploadFilesProxy mUploadFilesProxy;
    private ContentDownloader contentDownloader;

    @Override
    public int progressForContentItem(ContentItem contentItem) {
        // The downloader's progress value is truncated to an int.
        return (int) contentDownloader.progressForContentItem(contentItem);
    }

    @Override
    public void startSearchGroupContentLinks(String searchText, GroupId groupId) {
        searchModuleByType(SearchModule.SearchType.SEARCH_GROUP_CONTENT_LINKS)
                .startSearch(searchText, groupId.getIdentifier());
    }

    @Override
    public void loadNextPageForSearchGroupContentLinks(String searchText, GroupId groupId) {
        searchModuleByType(SearchModule.SearchType.SEARCH_GROUP_CONTENT_LINKS)
                .loadNextPageForSearch(searchText, groupId.getIdentifier());
    }

    @Override
    public void stopGroupContentLinksSearch() {
        searchModuleByType(SearchModule.SearchType.SEARCH_GROUP_CONTENT_LINKS).stopSearch();
    }

    @Override
    public void startSearchGroupContentFiles(String searchText, GroupId groupId) {
        searchModuleByType(SearchModule.SearchType.SEARCH_GROUP_CONTENT_FILES)
                .startSearch(searchText, groupId.getIdentifier());
    }

    @Override
    public void loadNextPageForSearchGroupContentFiles(String searchText, GroupId groupId) {
        searchModuleByType(SearchModule.SearchType.SEARCH_GROUP_CONTENT_FILES)
                .loadNextPageForSearch(searchText, groupId.getIdentifier());
    }

    @Override
    public void stopGroupContentFilesSearch() {
        searchModuleByType(SearchModule.SearchType.SEARCH_GROUP_CONTENT_FILES).stopSearch();
    }

    @Override
    public void createJobOffer(JobCreateOffer offer) {
        apiProxy.createJobOffer(offer);
    }

    @Override
    public <ParameterType> void startAction(JobActionType jobAction, ParameterType jobActionData, JobEntity jobEntity) {
        // Attached files are uploaded first; the action is sent once the upload succeeds
        if ((jobActionData instanceof JobActionData) && ((JobActionData) jobActionData).getFilesToUpload() != null
                && !((JobActionData) jobActionData).getFilesToUpload().isEmpty()) {

            mUploadFilesProxy.uploadFiles1(((JobActionData) jobActionData).getFilesToUpload(), new UploadFilesProxy.UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(float progress, FileItemToUpload uploadFileItem, int uploadFileIndex) {

                    // Progress callbacks are posted to the main thread before notifying, so
                    // listeners never run on the upload thread.
                    processAsyncInMainThread(
                            ()-> sendNotification("SdkFileUploadProgress",
                            new ImmutableMap.Builder()
                                    .put("uploadFileItem", uploadFileItem)
                                    .put("uploadProgress", progress)
                                    .put("uploadFileIndex", uploadFileIndex)
                                    .build()));
                }

                @Override
                public void onUploadCompleted(boolean result, List<FileItemToUpload> filesToUpload) {
                    // On upload failure the action is not sent; the error carries the action,
                    // entity and data so the caller can retry with the same inputs.
                    if (result) {
                        apiProxy.startAction(jobAction, jobActionData, jobEntity);
                    } else {
                        Map<String, Object> data = new HashMap<String, Object>();
                        data.put("jobAction", jobAction);
                        data.put("jobEntity", jobEntity);
                        data.put("jobActionData", jobActionData);

                        sendErrorMessage("SdkJobActionError", null, data, "SdkFileUploadError");
                    }
                }
            });
        } else {
            apiProxy.startAction(jobAction, jobActionData, jobEntity);
        }
    }

    @Override
    public PaymentData calcPayPayment(PaymentData paymentData) {
        int total = 0;
        for (RequestOffering offering : paymentData.getOfferings()) {

            offering.setTotal(offering.getQuantity() * offering.getOffering().getPrice());
            total += offering.getTotal();

        }
        paymentData.setPaymentAmount(total);

        return paymentData;
    }

    @Override
    public RequestPaymentData calcRequestPayment(RequestPaymentData originalData) {
        // Works on a copy so the caller's object is not changed by the computed totals; the
        // offerings inside may still be shared, depending on the copy constructor.
        RequestPaymentData data = new RequestPaymentData(originalData);

        int subTotal = 0;

        for (RequestOffering offering : data.getOfferings()) {
            offering.setTotal(offering.getQuantity() * offering.getOffering().getPrice());
            subTotal += offering.getTotal();
        }
        data.setSubTotalAmount(subTotal);

        int totalBeforeTax = subTotal - data.getDiscount();

        // The int subtotal minus discount is turned into BigDecimal through its decimal string so
        // the tax multiply starts exact; a zero or negative amount skips tax entirely.
        BigDecimal totalBeforeTaxDecimal = new BigDecimal(Double.toString(totalBeforeTax));

        // Tax is a percentage of the discounted amount, and only applies when that amount is positive
        BigDecimal taxToAddDecimal = totalBeforeTax <= 0 ? BigDecimal.ZERO
                : ((new BigDecimal(data.getTaxPercentage()))
                .scaleByPowerOfTen(-2)
                .multiply(totalBeforeTaxDecimal));

        BigDecimal totalDecimal = totalBeforeTaxDecimal.add(taxToAddDecimal);

        // Tax is rounded half-up to whole units on its own, but the total below adds the unrounded
        // tax, so taxAmount plus the other parts can differ from totalAmount by one. Example:
        // subtotal 1000, discount 50, tax 7.5% gives 71.25 tax stored as 71; with shipping 20 the
        // total is 950 + 71.25 + 20 = 1041.25, rounded to 1041.
        data.setTaxAmount(taxToAddDecimal.setScale(0, RoundingMode.HALF_UP).intValueExact());

        // Shipping is added after tax, so it is never taxed.
        totalDecimal = totalDecimal.add(new BigDecimal(Double.toString(data.getShipping())));

        totalDecimal = totalDecimal.setScale(0, RoundingMode.HALF_UP);

        // A discount larger than subtotal plus shipping would give a negative total; it is clamped
        // to zero.
        data.setTotalAmount(totalDecimal.intValue() > 0 ? totalDecimal.intValue() : 0);

        return data;
    }

    @Override
    public void getVendorIntroRequestFromUs() {
        apiProxy.getVendorIntroRequestFromUs();
    }

    @Override
    public void notifyNativeInvite(String phone, boolean byContactsSync, String email) {
        apiProxy.notifyNativeInvite(phone, byContactsSync, email);
    }

    @Override
    public void updateTurpForUser(String userId, boolean enableTurp, boolean setFreeUl) {
        apiProxy.updateTurpForUser(userId, enableTurp, setFreeUl);
    }

    @Override
    public void createOfferingItem(OfferingItem item, String afterItemId, List<FileItemToUpload> items) {
        if (!items.isEmpty()) {
            OfferingItem offeringItem = OfferingItem.copy(item);
            mUploadFilesProxy.uploadFiles1(items, new UploadFilesProxy.UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(float progress, FileItemToUpload uploadFileItem, int uploadFileIndex) {

                    processAsyncInMainThread(
                            ()-> sendNotification("SdkFileUploadProgress",
                                    new ImmutableMap.Builder()
                                            .put("uploadFileItem", uploadFileItem)
                                            .put("uploadProgress", progress)
                                            .put("uploadFileIndex", uploadFileIndex)
                                            .build()));
                }

                @Override
                public void onUploadCompleted(boolean result, List<FileItemToUpload> filesToUpload) {
                    // Existing attachments are kept and each uploaded file's attachment is
                    // appended with its caption; files whose upload gave no attachment are
                    // skipped.
                    List attachments = null;

                    if (offeringItem.getAttachments() != null) {
                        attachments = new ArrayList<>(offeringItem.getAttachments());
                    } else {
                        attachments = new ArrayList<>();
                    }
                    for (FileItemToUpload value: filesToUpload) {
                        if (value.getAttachment() != null) {
                            value.getAttachment().setCaption(value.getCaption());
                            attachments.add(value.getAttachment());
                        }
                    }

                    offeringItem.setAttachments(attachments);

                    if (result) {
                        apiProxy.createOfferingItem(offeringItem, afterItemId);
                    } else {
                        // Even on failure the copy already holds the attachments that did upload,
                        // and that copy is what the error reports.
                        processAsyncInMainThread(()-> sendErrorMessage("SdkCreateOfferingItemError", null, offeringItem, "SdkFileUploadError"));
                    }
                }
            });
        } else {
            apiProxy.createOfferingItem(item, afterItemId);
        }
    }

    @Override
    public void updateOfferingProfileItem(OfferingProfileItem item) {
        apiProxy.updateOfferingProfileItem(item);
    }

    @Override
    public void deleteOfferingProfileItem(String itemId, boolean fromOrdersOnly) {
        apiProxy.deleteOfferingProfileItem(itemId, fromOrdersOnly);
    }

    @Override
    public void listOfferingItems(List<OfferingProfileItem.Type> itemsTypes, boolean showHots, boolean onlyMine, UserId userId, int page) {
        GroupsListLoadInfo loadInfo = new GroupsListLoadInfo();
        loadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        loadInfo.setShowsProgressIndicator(false);
        loadInfo.setLoadPagesNumber(1);
        // The page index is passed as the number to skip while exactly one page is loaded.
        loadInfo.setSkipGroupsNumber(page);

        apiProxy.listOfferingItems(loadInfo, itemsTypes, userId, showHots, onlyMine);
    }

    @Override
    public void moveOfferingProfileItem(String itemId, String replacedId) {
        apiProxy.moveOfferingProfileItem(itemId, replacedId);
    }

    @Override
    public void uploadOfferingItemFiles(List<FileItemToUpload> items) {
        mUploadFilesProxy.uploadFiles1(items, new UploadFilesProxy.UploadFilesListener() {
            @Override
            public void onUploadProgressChanged(float progress, FileItemToUpload uploadFileItem, int uploadFileIndex) {

                processAsyncInMainThread(
                        ()-> sendNotification("SdkFileUploadProgress",
                                new ImmutableMap.Builder()
                                        .put("uploadFileItem", uploadFileItem)
                                        .put("uploadProgress", progress)
                                        .put("uploadFileIndex", uploadFileIndex)
                                        .build())
                );
            }

            @Override
            public void onUploadCompleted(boolean result, List<FileItemToUpload> filesToUpload) {
                List attachments = new ArrayList<>();
                for (FileItemToUpload value: filesToUpload) {
                    if (value.getAttachment() != null) {
                        value.getAttachment().setCaption(value.getCaption());
                        attachments.add(value.getAttachment());
                    }
                }

                if (result) {
                    processAsyncInMainThread(()-> sendNotification("SdkOfferingItemFilesUploaded", attachments));
                } else {
                    processAsyncInMainThread(()-> sendErrorMessage("SdkOfferingItemFilesUploadError", null, items, "SdkFileUploadError"));
                }
            }
        });
    }

    @Override
    public void getOffering(String offeringId) {
        apiProxy.getOffering(offeringId);
    }

    @Override
    public void getOfferingOrderProfile(String offeringId) {
        apiProxy.getOfferingItem(offeringId, true);
    }

    @Override
    public void getOfferingProfileItem(String offeringId) {
        apiProxy.getOfferingItem(offeringId, false);
    }

    @Override
    public void listNextPossibleTimesAfter(OfferingPossibleTimes times) {
        apiProxy.listNextPossibleTimesAfter(times);
    }

    @Override
    public void sendFriendshipRequestToUser(UserId userId) {
        apiProxy.sendFriendshipRequestToUser(userId);
    }

    @Override
    public void sendFriendshipRequestBulk(List<IProfileObject> userIds) {
        apiProxy.sendFriendshipRequestBulk(userIds);
    }

    @Override
    public void sendFriendshipResponse(boolean ok, UserId userId) {
        apiProxy.sendFriendshipResponse(ok, userId);
    }

    @Override
    public void cancelFriendshipRequestToUser(UserId userId) {
        apiProxy.cancelFriendshipRequestToUser(userId);
    }

    @Override
    public void unfriendUser(UserId userId) {
        apiProxy.unfriendUser(userId);
    }

    @Override
    public void listUserNotifications(List<UserNotification.PendingNotificationType> types, int page) {
        listUserNotifications(types, page, null);
    }

    @Override
    public void listUserNotifications(List<UserNotification.PendingNotificationType> types, int page, String replacedId) {
        GroupsListLoadInfo loadInfo = new GroupsListLoadInfo();
        loadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        loadInfo.setShowsProgressIndicator(false);
        loadInfo.setLoadPagesNumber(1);
        loadInfo.setSkipGroupsNumber(page);

        apiProxy.listUserNotifications(loadInfo, types, replacedId);
    }

    @Override
    public void setReadUserNotificationsIds(List<String> ids) {
        apiProxy.setReadUserNotificationsIds(ids);
    }

    @Override
    public void getUserNotification(String notificationId) {
        apiProxy.getUserNotification(notificationId);
    }

    @Override
    public void dismissUserNotification(String notificationId) {
        apiProxy.dismissUserNotification(notificationId);
    }

    @Override
    public void createVendorWorkStat(VendorWorkStatCreateInfo info, boolean isOnReviewNotification) {
        // Only reviewData's file list is checked for emptiness here, so a review with a null file
        // list is not handled.
        if (info.getReviewData() != null && !info.getReviewData().getFilesToUpload().isEmpty()) {
            // A copy is sent after upload so the caller's info keeps its original file list.
            VendorWorkStatCreateInfo item = new VendorWorkStatCreateInfo(info);

            mUploadFilesProxy.uploadFiles1(info.getReviewData().getFilesToUpload(), new UploadFilesProxy.UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(float progress, FileItemToUpload uploadFileItem, int uploadFileIndex) {

                    processAsyncInMainThread(
                            ()-> sendNotification("SdkFileUploadProgress",
                                    new ImmutableMap.Builder()
                                            .put("uploadFileItem", uploadFileItem)
                                            .put("uploadProgress", progress)
                                            .put("uploadFileIndex", uploadFileIndex)
                                            .build())
                    );
                }

                @Override
                public void onUploadCompleted(boolean result, List<FileItemToUpload> filesToUpload) {
                    // The list returned by the uploader replaces the review's files so the API
                    // call sees upload results; it is copied so later changes by the uploader do
                    // not reach it.
                    item.getReviewData().setFilesToUpload(new ArrayList<FileItemToUpload>(filesToUpload));

                    if (result) {
                        apiProxy.createVendorWorkStat(item, isOnReviewNotification);
                    } else {
                        processAsyncInMainThread(()-> sendErrorMessage(isOnReviewNotification ?
                                "SdkCreateVendorWorkStatErrorOnNotification" : "SdkCreateVendorWorkStatError", null, item, "SdkFileUploadError"));
                    }
                }
            });
        } else {
            apiProxy.createVendorWorkStat(info, isOnReviewNotification);
        }
    }

    @Override
    public void deleteVendorWorkStat(String replacedId) {
        apiProxy.deleteVendorWorkStat(replacedId);
    }

    @Override
    public void deleteVendorWorkStat(UserId vendorUserId) {
        apiProxy.deleteVendorWorkStat(vendorUserId);
    }

    @Override
    public void listVendorWorkStatistics(UserId userId, int page) {
        // Page zero starts a new search with its parameters; any later page continues the current
        // search, so the parameters given then are ignored.
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_VENDOR_WORK_STATISTICS)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_VENDOR_WORK_STATISTICS)
                    .startSearch("", null, new ImmutableList.Builder().add(userId).build());
        }
    }

    @Override
    public void sendAddAsVendorRequest(String vendorUserId, boolean justReference) {
        apiProxy.sendAddAsVendorRequest(vendorUserId, justReference);
    }

    @Override
    public void sendAddAsVendorRequestBulk(String message, List<IProfileObject> users) {
        apiProxy.sendAddAsVendorRequestBulk(message, users);
    }

    @Override
    public void sendAddAsVendorResponse(boolean ok, UserId customerUserId, JobActionData requestData) {
        apiProxy.sendAddAsVendorResponse(ok, customerUserId, requestData);
    }

    @Override
    public void askAboutVendors(String vendorServices, List<IProfileObject> users) {
        apiProxy.askAboutVendors(vendorServices, users);
    }

    @Override
    public void updatePendingVendor(Vendor vendor) {
        apiProxy.updatePendingVendor(vendor);
    }

    @Override
    public void deletePendingVendor(UserId userId) {
        apiProxy.deletePendingVendor(userId);
    }

    @Override
    public void updateRecommendation(PendingVendorRecommendationInfo recommendationInfo) {
        apiProxy.updateRecommendation(recommendationInfo);
    }

    @Override
    public void deleteRecommendationForUser(UserId userId, String suggestionId) {
        apiProxy.deleteRecommendationForUser(userId, suggestionId);
    }

    @Override
    public void sendVendorSuggestionResponse(boolean ok, String suggestionId, JobActionData data) {
        apiProxy.sendVendorSuggestionResponse(ok, suggestionId, data);
    }

    @Override
    public void listPossibleReferences(String searchText, int page) {
        if (page > 0) {
            // The search text is passed as an extra parameter rather than as the search string,
            // which stays empty.
            searchModuleByType(SearchModule.SearchType.LIST_POSSIBLE_VENDOR_REFERENCES)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_POSSIBLE_VENDOR_REFERENCES)
                    .startSearch("", null, new ImmutableList.Builder().add(searchText).build());
        }
    }

    @Override
    public void listProfessionalsInSections(ListProfessionalsInSectionsInfo sectionsInfo, int page) {
        if (page > 0) {
            // Unlike the other paged lists, the next-page call here passes the sections info
            // again.
            searchModuleByType(SearchModule.SearchType.LIST_PROFESSIONALS_IN_SECTIONS)
                    .loadNextPageForSearch("", null, new ImmutableList.Builder().add(sectionsInfo).build());
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_PROFESSIONALS_IN_SECTIONS)
                    .startSearch("", null, new ImmutableList.Builder().add(sectionsInfo).build());
        }
    }

    @Override
    public void listProfessionalsForWelcome() {
        apiProxy.listProfessionalsInSignup();
    }

    @Override
    public void listRecommendedVendors(int page, int limit) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_RECOMMENDED_VENDORS)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_RECOMMENDED_VENDORS)
                    .startSearch("", null, new ImmutableList.Builder().add(limit).build());
        }
    }

    @Override
    public void checkVendorsToRate() {
        apiProxy.checkVendorsToRate();
    }

    @Override
    public void listVendorsToRate(int page) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_VENDORS_TO_RATE)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_VENDORS_TO_RATE)
                    .startSearch("", null);
        }
    }

    @Override
    public void listStarredVendors(int page) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_STARRED_VENDORS)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_STARRED_VENDORS)
                    .startSearch("", null);
        }
    }

    @Override
    public void starVendor(String vendorUserId, boolean star) {
        apiProxy.starVendor(vendorUserId, star);
    }

    @Override
    public void listRecommendingUsers(UserId vendorId, int page, int limit) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_RECOMMENDING_USERS)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_RECOMMENDING_USERS)
                    .startSearch("", null, new ImmutableList.Builder().
                            add(vendorId).
                            add(limit).
                            build());
        }
    }

    @Override
    public void listVendorsRecommendedByUser(UserId userId, int page, int limit) {
        if (page > 0) {
            searchModuleByType(SearchModule.SearchType.LIST_VENDORS_RECOMMENDED_BY_USER)
                    .loadNextPageForSearch("", null);
        } else {
            searchModuleByType(SearchModule.SearchType.LIST_VENDORS_RECOMMENDED_BY_USER)
                    .startSearch("", null, new ImmutableList.Builder().
                            add(userId).
                            add(limit).
                            build());
        }
    }

    @Override
    public void getReviewDetails(String userId, UserId reviewUserId) {
        apiProxy.getReviewDetails(userId, reviewUserId);
    }

    @Override
    public void createReview(JobActionData reviewToUpdateData, UserId customerUserId) {
        if (reviewToUpdateData.getFilesToUpload() != null && !reviewToUpdateData.getFilesToUpload().isEmpty()) {
            mUploadFilesProxy.uploadFiles1(reviewToUpdateData.getFilesToUpload(), new UploadFilesProxy.UploadFilesListener() {
                @Override
                public void onUploadProgressChanged(float progress, FileItemToUpload uploadFileItem, int uploadFileIndex) {

                    processAsyncInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            sendNotification("SdkFileUploadProgress",
                                    new ImmutableMap.Builder()
                                            .put("uploadFileItem", uploadFileItem)
                                            .put("uploadProgress", progress)
                                            .put("uploadFileIndex", uploadFileIndex)
                                            .build());
                        }
                    });

                }

                @Override
                public void onUploadCompleted(boolean result, List<FileItemToUpload> filesToUpload) {
                    // Unlike createVendorWorkStat this changes the caller's object, replacing its
                    // file list with the upload results.
                    reviewToUpdateData.setFilesToUpload(new ArrayList<FileItemToUpload>(filesToUpload));

                    if (result) {
                        apiProxy.createReview(reviewToUpdateData, customerUserId);
                    } else {
                        processAsyncInMainThread(()-> sendErrorMessage("SdkReviewCreateError", null, reviewToUpdateData, "SdkFileUploadError"));
                    }
                }
            });
        } else {
            apiProxy.createReview(reviewToUpdateData, customerUserId);
        }
    }

}
