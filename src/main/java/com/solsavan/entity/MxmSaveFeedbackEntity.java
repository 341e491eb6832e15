package com.solsavan.entity;

/**
 * Request of api/v4/feedback/save_feedback. No caller reads its fields.
 */
public class MxmSaveFeedbackEntity {
}
