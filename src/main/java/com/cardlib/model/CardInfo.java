package com.cardlib.model;

import app.card.model.history.CardTransaction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One card read: its type name (CardConstants), number, balance and history. The readers extend
 * it, and it travels to CardHistoryActivity as the Serializable extra "value".
 */
public class CardInfo implements Serializable {
  public String cardType;

  public String cardNumber;

  public long balance;

  public List<CardTransaction> histories = new ArrayList<>();

  public boolean hasHistory;
}
